/*
 * Stub: the EChat customer-chat SDK's table of file name endings and their MIME types (no
 * registry serves the SDK).
 */
package com.landaria.echatsdk.utils.privacy;

public final class MimeTypeTable {

    private MimeTypeTable() {
    }

    /**
     * {ending with its dot, lower case; MIME type}.
     */
    public static final String[][] MIME_TYPES = {
            {".3gp", "video/3gpp"}, {".apk", "application/vnd.android.package-archive"},
            {".avi", "video/x-msvideo"}, {".bmp", "image/bmp"}, {".c", "text/plain"},
            {".conf", "text/plain"}, {".cpp", "text/plain"}, {".csv", "text/csv"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".gif", "image/gif"}, {".gz", "application/gzip"}, {".h", "text/plain"},
            {".htm", "text/html"}, {".html", "text/html"}, {".java", "text/plain"},
            {".jpeg", "image/jpeg"}, {".jpg", "image/jpeg"}, {".js", "application/javascript"},
            {".json", "application/json"}, {".log", "text/plain"}, {".m4a", "audio/mp4"},
            {".m4v", "video/x-m4v"}, {".mkv", "video/x-matroska"}, {".mov", "video/quicktime"},
            {".mp3", "audio/mpeg"}, {".mp4", "video/mp4"}, {".mpeg", "video/mpeg"},
            {".mpg", "video/mpeg"}, {".ogg", "audio/ogg"}, {".pdf", "application/pdf"},
            {".png", "image/png"}, {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".rar", "application/x-rar-compressed"}, {".rtf", "application/rtf"},
            {".tar", "application/x-tar"}, {".txt", "text/plain"}, {".wav", "audio/x-wav"},
            {".webm", "video/webm"}, {".webp", "image/webp"}, {".wma", "audio/x-ms-wma"},
            {".wmv", "video/x-ms-wmv"}, {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".xml", "text/xml"}, {".zip", "application/zip"},
    };
}
