/*
 * Three output variants, whose ordinals run 0 to 2 in declaration order.
 */
package aead;

public enum OutputVariant {
    NO_PREFIX,
    PREFIX_BYTE_0,
    PREFIX_BYTE_1
}
