/*
 * Unchecked exception whose fixed message reports unzipped files outside an expected directory.
 */
package com.garrinix.util

class UnsafeZipException : RuntimeException("Security Exception: unzipped files are not underneath an expected directory!!!  https://support.google.com/faqs/answer/9294009")
