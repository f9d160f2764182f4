/*
 * Pairs a download URL with an integer progress value; toString prints both fields.
 */
package androidapp.jallevo.com.workmodel.utils

data class TtfDownloadProgress (val url: String,val progress:Int){
    override fun toString(): String {
        return "TTFdownloadProgress(url=$url, progress=$progress)"
    }
}
