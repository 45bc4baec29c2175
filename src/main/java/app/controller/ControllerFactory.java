/*
 * A single-method factory that turns a HelperConfiguration into a Controller.
 */
package app.controller;

import app.upload.HelperConfiguration;

/**
 * Builds a storage controller from a helper configuration.
 */
public interface ControllerFactory {
    Controller createController(HelperConfiguration config);
}
