package com.fenmevik.chinabluenews.interaction.snapshot.pickphoto;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to the Matisse picker (PhotoPickUtils); the picker here draws its own
 * thumbnails, so nothing is loaded through it.
 */
public class PhotoGlideEngine implements ImageEngine {
}
