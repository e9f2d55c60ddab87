package com.garrinix.screens.benchmark;

/**
 * Empty final class that declares no fields, constructors or methods.
 */
public final class BenchmarkPlaceholderTwo {
}
