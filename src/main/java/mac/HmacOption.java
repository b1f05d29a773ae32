/*
 * Five hash choices, whose ordinals run 0 to 4 in declaration order.
 */
package mac;

public enum HmacOption {
    SHA1,
    SHA224,
    SHA256,
    SHA384,
    SHA512
}
