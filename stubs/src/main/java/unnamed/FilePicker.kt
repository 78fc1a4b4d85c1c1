// Stand-in for FilePicker (unnamed.FilePicker), a small file-picking helper that is not in this tree: only the members this app calls, written from its callers.
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.fenmevik.chinabluenews.ai.AiUploadFileInfo
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Picks a photo (camera), a picture (gallery) or a document for an activity and reports it as an
 * AiUploadFileInfo. Must be created before the activity is started, as it registers for results.
 */
class FilePicker(
    private val activity: ComponentActivity,
    private val onFileSelected: (AiUploadFileInfo) -> Unit,
    private val onError: (Exception) -> Unit
) {
    private val cameraLauncher = activity.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            try {
                val file = File(activity.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                deliver(Uri.fromFile(file))
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    private val galleryLauncher = activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { deliver(it) }
    }

    private val documentLauncher = activity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { deliver(it) }
    }

    fun takePhoto() {
        cameraLauncher.launch(null)
    }

    fun openGallery() {
        galleryLauncher.launch("image/*")
    }

    /** mimeTypes: the accepted MIME types, separated by spaces. */
    fun pickFile(mimeTypes: String) {
        documentLauncher.launch(mimeTypes.split(" ").filter { it.isNotBlank() }.toTypedArray())
    }

    /** The file path of a file:// Uri, or "" when the Uri has none (content to be copied with copyUriToTempFile). */
    fun getFilePath(uri: Uri, name: String): String =
        if (uri.scheme == "file") uri.path ?: "" else ""

    /** Copies the Uri's content to a file of that name in the cache; null if it cannot be read. */
    fun copyUriToTempFile(uri: Uri, name: String): File? = try {
        val file = File(activity.cacheDir, name)
        activity.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { input.copyTo(it) }
            file
        }
    } catch (e: Exception) {
        onError(e)
        null
    }

    private fun deliver(uri: Uri) {
        try {
            var name = uri.lastPathSegment ?: "file"
            var size = 0L
            if (uri.scheme == "file") {
                size = File(uri.path ?: "").length()
            } else {
                activity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        if (nameIndex >= 0) name = cursor.getString(nameIndex)
                        if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
                    }
                }
            }
            var extension = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
            if (extension.isEmpty()) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.contentResolver.getType(uri)) ?: ""
                if (extension.isNotEmpty()) name = "$name.$extension"
            }
            onFileSelected(AiUploadFileInfo(uri, name, extension, formatSize(size)))
        } catch (e: Exception) {
            onError(e)
        }
    }

    private fun formatSize(size: Long): String = when {
        size >= 1024 * 1024 -> String.format(Locale.ROOT, "%.1fMB", size / 1024f / 1024f)
        size >= 1024 -> String.format(Locale.ROOT, "%.1fKB", size / 1024f)
        else -> "${size}B"
    }
}
