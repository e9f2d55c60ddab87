/*
 * Enumerates six currency kinds as plain constants without attached values.
 */
package com.zalnovik.mobilesharedmodule.utils

enum class CurrencyType{
    SKILLCOIN,
    INR,
    USD,
    EUR,
    AED,
    IDR
}
