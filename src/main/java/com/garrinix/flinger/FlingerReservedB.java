/*
 * Final class with no fields or methods, only the implicit constructor.
 */
package com.garrinix.flinger;

public final class FlingerReservedB {
}
