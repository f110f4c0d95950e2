/*
 * Stand-in for the sticky-headers library (com.brandongogetap.stickyheaders), written from the
 * app's calls.
 */
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

/**
 * Gives StickyLayoutManager one item per adapter position; items that implement StickyHeader are
 * headers. A null list means no headers.
 */
public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
