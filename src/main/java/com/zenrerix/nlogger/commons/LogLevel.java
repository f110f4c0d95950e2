package com.zenrerix.nlogger.commons;

/**
 * Stand-in for the missing LogLevel: the levels of the SDK's own debug output, lowest first.
 */
public enum LogLevel {
    DEBUG, INFO, ERROR
}
