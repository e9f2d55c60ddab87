package app.resources

import com.garrinix.R
import com.garrinix.util.AppContext

/**
 * Icon and text resources for review status codes and file types.
 */
object StatusResources {

    // ── Status Icon Resource ID ────────────────────────────────
    // 200 and 900 share an icon and a text; null and unknown codes use the defaults

    /**
     * Returns a drawable resource ID for a review/feedback status code.
     *
     * @param statusCode The numeric status code.
     * @return Drawable resource ID for the status icon button.
     */
    fun getStatusIcon(statusCode: Int?): Int = when (statusCode) {
        // getStatusText matches the same codes, so a new code needs an arm in both functions or
        // its icon and text disagree.
        100 -> R.drawable.btn_review_status_thin_green
        200, 900 -> R.drawable.btn_review_status_green
        300 -> R.drawable.btn_review_status_red
        else -> R.drawable.icn_tile_action_required_capability
    }

    /**
     * Returns the localized status text for a review status code.
     *
     * @param statusCode The numeric status code.
     * @return Localized status text string, or empty string for unknown codes.
     */
    fun getStatusText(statusCode: Int?): String = when (statusCode) {
        // Unlike getStatusIcon, null and unknown codes get an empty string here, not a fallback
        // icon's counterpart.
        100 -> AppContext.getContext().getString(R.string.completed)
        200, 900 -> AppContext.getContext().getString(R.string.approved)
        300 -> AppContext.getContext().getString(R.string.overdue)
        else -> ""
    }

    // ── File Type Resource ID ────────────────────────────────
    // XLM/XLS/XLT and XLSM/XLSX/XLTM/XLTX → excel, JPG/JPEG → image,
    // DOCB/DOCM/DOCX/DOTX/DOC → word, RTF/TXT → type_file_name_od,
    // null and unknown types → type_file_od

    /**
     * Returns a drawable resource ID for a file type extension.
     *
     * @param fileType File extension (e.g. "jpg", "pdf").
     * @return Drawable resource ID for the file type icon.
     */
    fun getFileIcon(fileType: String?): Int = when (fileType) {
        "xlm", "xlt", "xls" -> R.drawable.type_excel
        "xlsm", "xlsx", "xltm", "xltx" -> R.drawable.type_excel
        "jpg", "jpeg" -> R.drawable.type_image
        "mp4" -> R.drawable.type_video
        "mkv" -> R.drawable.type_mkv
        "mp3" -> R.drawable.type_audio
        "pdf" -> R.drawable.type_pdf
        "docb", "docm", "docx", "dotx", "doc" -> R.drawable.type_word
        "png" -> R.drawable.type_image_file
        "mov" -> R.drawable.type_mov
        "rtf", "txt" -> R.drawable.type_file_name_od
        // Matching is exact and case-sensitive, so "JPG" or "Pdf" falls through to this generic
        // icon via else. This arm returns the same as else, and "png" gets a different icon from
        // "jpg".
        null, "" -> R.drawable.type_file_od
        else -> R.drawable.type_file_od
    }
}
