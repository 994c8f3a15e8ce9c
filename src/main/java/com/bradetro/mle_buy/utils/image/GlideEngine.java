/*
 * Keeps one ImageEngine instance, created on the first getInstance() call and returned on every
 * later call; the private constructor keeps other classes from making more.
 */
package com.bradetro.mle_buy.utils.image;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine handed to EasyPhotos' album.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
