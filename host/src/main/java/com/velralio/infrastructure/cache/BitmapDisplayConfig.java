package com.velralio.infrastructure.cache;

/**
 * Display options a BitmapDisplayer is handed with a loaded bitmap; it holds none yet.
 */
public class BitmapDisplayConfig {
}
