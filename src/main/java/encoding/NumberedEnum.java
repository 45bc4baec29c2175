/*
 * One accessor for a constant's fixed number.
 */
package encoding;

/**
 * An enum whose constants carry a fixed wire number.
 */
public interface NumberedEnum {
    int getNumber();
}
