// Stand-in for EasyPhotos' ImageEngine (library not served by any registry): the image-loading engine the app hands
// to createAlbum; the stand-in's platform picker loads no images itself, so it declares nothing.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
