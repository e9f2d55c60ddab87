/*
 * Parses enrollment search results into EnrollmentBean objects and skips item types whose feature
 * flags are off. When no enrollments are cached yet, it also caches the kept raw JSON. parse turns
 * the text into a JSONObject and hands it to parseEnrollments, which reads the results, filters
 * them and then stores the kept items in AppshellConfiguration and in an encrypted file.
 */
package app.injection2

import android.text.TextUtils
import app.core.JsonParser
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.SecurePrefs
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EnrollmentSearchParser : JsonParser<ArrayList<EnrollmentBean>> {
    private val wrapperKey = "SearchResultWrapper"

    private fun parseEnrollments(json: JSONObject): ArrayList<EnrollmentBean> {
        var root: JSONObject = json
        if (json.has(wrapperKey)) {
            root = json.getJSONObject(wrapperKey)
        }
        // Results sit in the second element of the searchResults array, read from the wrapper
        // object when present or from the top level otherwise.
        val array = root.getJSONArray("searchResults").getJSONArray(1)
        val mResultArray = JSONArray()
        val objList = ArrayList<EnrollmentBean>()


        for (i in 0 until array.length()) {
            val mObject = array.getJSONObject(i)

            val funcBean =  AppshellConfiguration.getInstance().funcBean

            // Items without itemType are always kept; a CURRICULUM item while curricula are
            // disabled, for example, is skipped and appears in neither the returned list nor the
            // cache.
            if (!mObject.isNull("itemType")) {
                val itemType: String = mObject.getString("itemType")
                if (itemType == "CERTIFICATION" && !funcBean.isCertificationAvailable) continue
                if (itemType == "CURRICULUM" && !funcBean.isCurriculaEnabled) continue
                if (itemType == "EVALUATIONS" && !funcBean.isEvaluationsEnabled) continue
            }

            val mEnrollmentBean = EnrollmentBean()

            objList.add(mEnrollmentBean.fromJson(mObject))
            mResultArray.put(mObject)
        }

        // Cache the enrollment list in the session and in an encrypted file when nothing is cached yet
        if (TextUtils.isEmpty(AppshellConfiguration.getInstance().cachedEnrollments)) {
            // Caching needs SecurePrefs for the userId used in the file encryption; caching
            // failures are only printed, and the filtered list is still returned.
            if (SecurePrefs.getInstance() != null) {
                try {
                    AppshellConfiguration.getInstance().loadEnrollments(mResultArray.toString())
                    EncryptedFileManager.encryptFileContent(AppshellConfiguration.getInstance().filesDirPath + "/enrollmentList.json", mResultArray.toString(), SecurePrefs.getInstance().getString("userId"))
                } catch (oom: OutOfMemoryError) {
                    oom.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return objList
    }

    override fun parse(json: String): ArrayList<EnrollmentBean>? {

        var  mEnrollmentBean: ArrayList<EnrollmentBean>? = null
        try {
            val root = JSONObject(json)
            mEnrollmentBean = parseEnrollments(root)

        } catch (exception: JSONException) {
            exception.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Stays null when the text is not valid JSON or parsing throws.
        return mEnrollmentBean
    }
}
