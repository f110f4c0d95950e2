/*
 * Stand-in for the sticky-headers library (com.brandongogetap.stickyheaders), written from the
 * app's calls.
 */
package com.brandongogetap.stickyheaders.exposed;

/**
 * Marks an adapter data item whose row stays pinned at the top while later rows scroll under it.
 */
public interface StickyHeader {
}
