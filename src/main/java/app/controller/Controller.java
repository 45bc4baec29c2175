package app.controller;

/**
 * A storage controller, built by a ControllerFactory.
 */
public interface Controller {
}
