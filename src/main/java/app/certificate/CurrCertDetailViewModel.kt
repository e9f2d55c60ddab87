/*
 * Exposes certification detail operations to the UI by forwarding each call to
 * CurrCertDetailRepository, and also keeps a local JSON cache of CertificationDetails in
 * SecurePrefs keyed by certId. saveCertBean combines a registration, a current detail and a basic
 * course into one CertificationDetails, serializes it with the shared Moshi instance and stores
 * it. loadCertBean reads the same key back and deserializes it. Both choose their Moshi adapter
 * from the type carried by a TypeToken subclass. A save should come before a load for the same
 * certId; otherwise load returns whatever the store gives for that key, or null when parsing
 * fails.
 */
package app.certificate

import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.core.Resource
import app.core.Resource2
import attachments.SabaMessage
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailResponseModel
import com.garrinix.screens.learning.class_detail.request.CertificateTemplateReferenceModel
import com.garrinix.screens.learning.course.data.AddToPlanRequest
import com.garrinix.screens.learning.course.data.AttachmentModel
import com.garrinix.util.SecurePrefs
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.json2.JsonParser
import app.json2.TypeToken
import app.certification2.CertificationDetails
import lanrovo.LanroVoBean
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date
import app.model2.CertCurrDetail
import app.model2.CertRegistration
import app.model2.Course
import okio.Buffer
import okio.BufferedSource
import com.squareup.moshi.JsonDataException

/**
 * The view model holds no LiveData of its own. Every forwarding method returns the repository's
 * fresh stream, which the caller has to observe.
 */
class CurrCertDetailViewModel(private val currCertDetailRepository: CurrCertDetailRepository) : ViewModel() {


    fun addToPlan(
        identifier: String, date: Date?, requestType: AddToPlanRequest.REQUEST_TYPE
    ): LiveData<Resource<SabaMessage>> {
        return currCertDetailRepository.addToPlan(identifier, date, requestType)
    }

    fun isCertificateIssued(
        offeringActionId: String,
        learnerId: String,
        certificateTemplateId: String
    ): LiveData<Resource2<Boolean>> {
        return currCertDetailRepository.isCertificateIssued(offeringActionId, learnerId, certificateTemplateId)
    }

    fun getCourseAttachment(courseId: String): LiveData<Resource2<AttachmentModel>> {
        return currCertDetailRepository.getCourseAttachment(courseId)
    }

    fun sendCertificateMessage(certId: String, empId: String): LiveData<Resource<Message>> {
        return currCertDetailRepository.sendCertificateMessage(certId, empId)
    }

    fun getCertificateTemplateReference(
        offeringActionId: String, learnerId: String
    ): LiveData<Resource2<CertificateTemplateReferenceModel>> {
        return currCertDetailRepository.getCertificateTemplateReference(offeringActionId, learnerId)
    }

    fun getCertificateTemplateId(
        offeringActionId: String, learnerId: String, certificateTemplateId: String
    ): LiveData<Resource2<String>> {
        return currCertDetailRepository.getCertificateTemplateId(
            offeringActionId, learnerId, certificateTemplateId
        )
    }

    fun getCertPathDetail(
        id: String, pathId: String, empId: String?
    ): LiveData<Resource<CertRegistration>> {
        return currCertDetailRepository.getCertPathDetail(id, pathId, empId)
    }

    /**
     * The argument named courseId is passed on as the repository's learningId.
     */
    fun getLearningItems(courseId: String): LiveData<Resource<List<LanroVoBean>>> {
        return currCertDetailRepository.getLearningItems(courseId)
    }


    // Reads the certification details cached as JSON under certId
    fun loadCertBean(certId: String): CertificationDetails? {
        // Reads the key that saveCertBean writes, so both methods must be given the same certId
        // string for the cache to match.
        val secureInstance = SecurePrefs.getInstance()

        val beanJson = secureInstance.getString(certId)
        val moshi = JsonParser.moshi
        // The stored string is copied into an okio Buffer so that Moshi's JsonReader can read it
        // as a BufferedSource.
        val source: BufferedSource = Buffer().writeUtf8(beanJson)
        val reader = JsonReader.of(source)
        var clsType: Any?
        try {
            // The runtime Type captured by ReadTypeToken decides which adapter is built. For a
            // plain class, the final else branch builds an adapter for CertificationDetails
            // itself.
            val token = ReadTypeToken()
            val conventionType: Type? = token.type
            val typeAdapter: JsonAdapter<out Any?>

            // A parameterized token type is rebuilt as CertificationDetails with the same type
            // arguments. One argument takes the first branch, and any other count takes the
            // two-argument branch.
            if (conventionType is ParameterizedType) {
                val typeArguments = conventionType.actualTypeArguments
                val size = typeArguments.size
                if (size == 1) {
                    var key: Type = conventionType.actualTypeArguments.first()

                    // A wildcard argument is replaced by its first upper bound, so "? extends
                    // Course" becomes Course before the parameterized type is made.
                    if (key is WildcardType) key = key.upperBounds.first()
                    typeAdapter = moshi.adapter<List<*>>(
                        Types.newParameterizedType(
                            CertificationDetails::class.java, key
                        )
                    )
                } else {
                    var key: Type = conventionType.actualTypeArguments[0]
                    var value: Type = conventionType.actualTypeArguments[1]
                    if (key is WildcardType) key = key.upperBounds.first()
                    if (value is WildcardType) value = value.upperBounds.first()
                    // Only the first two type arguments are used, and each has its wildcard
                    // reduced in the same way as in the one-argument branch.
                    typeAdapter = moshi.adapter<Map<*, *>>(
                        Types.newParameterizedType(
                            CertificationDetails::class.java, key, value
                        )
                    )
                }
            } else typeAdapter = moshi.adapter<CertificationDetails>(
                CertificationDetails::class.java
            )

            // nullSafe turns a JSON null literal into Kotlin null. That null is then thrown as
            // JsonDataException, so it is handled separately from other failures.
            clsType =
                typeAdapter.nullSafe().fromJson(reader) ?: throw JsonDataException()

        } catch (e: JsonDataException) {
            // A JSON null literal or a Moshi data mismatch ends up here. The stack trace is
            // printed and the method returns null.
            e.printStackTrace()
            clsType = null

        } catch (e: Exception) {
            // Any other failure, such as malformed or truncated stored text, also gives null, but
            // without printing anything.
            clsType = null
        }
        // At this point clsType holds either the parsed object or null, and the nullable cast
        // passes the null through without throwing.
        return clsType as CertificationDetails?
    }

    /**
     * This subclass fixes the type argument so that its type property can report
     * CertificationDetails at runtime.
     */
    class ReadTypeToken : TypeToken<CertificationDetails?>()


    fun getCertificateDetail(certId: String, empId: String): LiveData<Resource<Course>> {
        return currCertDetailRepository.getCertificateDetail(certId, empId)
    }

    fun getOrderDetail(
        learningId: String, certificateId: String
    ): LiveData<Resource2<OrderDetailResponseModel>> {
        return currCertDetailRepository.getOrderDetail(learningId, certificateId)
    }


    // Caches the certification details as JSON under certId; stores "" if serialization fails
    fun saveCertBean(
        regBean: CertRegistration,
        certBean: CertCurrDetail,
        certBasicBean: Course,
        certId: String
    ) {
        var clsType: String?

        val regClass = CertificationDetails()
        // All three beans are attached to a new CertificationDetails, so the cached JSON always
        // holds them together under one key.
        regClass.basicDetail = certBasicBean
        regClass.currDetail = certBean
        regClass.registration = regBean

        val secureInstance = SecurePrefs.getInstance()
        val moshi = JsonParser.moshi
        try {
            // The adapter is chosen exactly as in loadCertBean, so the written JSON has the same
            // shape the reader expects.
            val token = WriteTypeToken()
            val conventionType: Type? = token.type
            val typeAdapter: JsonAdapter<CertificationDetails>

            if (conventionType is ParameterizedType) {
                val typeArguments = conventionType.actualTypeArguments
                val size = typeArguments.size
                if (size == 1) {
                    var key: Type = conventionType.actualTypeArguments.first()

                    if (key is WildcardType) key = key.upperBounds.first()
                    typeAdapter = moshi.adapter<CertificationDetails>(
                        Types.newParameterizedType(
                            CertificationDetails::class.java, key
                        )
                    )
                } else {
                    var key: Type = conventionType.actualTypeArguments[0]
                    var value: Type = conventionType.actualTypeArguments[1]
                    if (key is WildcardType) key = key.upperBounds.first()
                    if (value is WildcardType) value = value.upperBounds.first()
                    typeAdapter = moshi.adapter<CertificationDetails>(
                        Types.newParameterizedType(
                            CertificationDetails::class.java, key, value
                        )
                    )
                }
            } else typeAdapter = moshi.adapter<CertificationDetails>(
                CertificationDetails::class.java
            )

            // nullSafe would write a JSON null for a null value, but regClass is never null here,
            // so the object is serialized in full.
            clsType =
                typeAdapter.nullSafe().toJson(regClass)


        } catch (e: Exception) {
            // A serialization error is not rethrown. It leaves clsType null, and that is handled
            // when the value is stored.
            clsType = null
        }

        // The store always receives a non-null string. After a failure the empty string replaces
        // any earlier cached value for certId, and loadCertBean then returns null for it.
        secureInstance.putString(certId, clsType ?: "")
    }

    /**
     * This mirrors ReadTypeToken so that saving and loading resolve the same type.
     */
    class WriteTypeToken : TypeToken<CertificationDetails?>()


    /**
     * heldCurriculumId and postData are forwarded unchanged, and the repository's Resource stream
     * is returned.
     */
    fun submitRegistration(heldCurriculumId: String, postData: String): LiveData<Resource<String>> {
        return currCertDetailRepository.submitRegistration(heldCurriculumId, postData)
    }
}
