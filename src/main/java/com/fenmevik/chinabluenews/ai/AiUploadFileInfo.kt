package com.fenmevik.chinabluenews.ai

import android.net.Uri

/**
 * A file picked for upload to the AI assistant: its Uri, display name, lower-case extension
 * and size text (e.g. "1.2MB").
 */
class AiUploadFileInfo(val uri: Uri, val name: String, val extension: String, val sizeFormatted: String)
