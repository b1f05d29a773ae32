/*
 * Empty final class implementing f_2; its instances matter only through their type.
 */
package q3;

import d3.f_2;

public final class m implements f_2 {
}
