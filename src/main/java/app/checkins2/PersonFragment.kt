/*
 * Shows a person's screen. It rebuilds the Person from a string in its arguments, hides the
 * activity's bottom navigation while open and places PastCheckInsFragment in its container.
 * newInstance stores the person's toString result together with the manager and bottom-navigation
 * flags. onCreate parses that string with Moshi, and onActivityCreated adds the child only if
 * parsing produced a person. Activity results with codes 327 or 328 move the layout guideline on
 * non-tablet devices. onDestroy shows the bottom navigation again only when the fragment was
 * opened with that flag set.
 */
package app.checkins2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding2.SectionGuidelineBinding
import app.json2.JsonParser
import app.json2.TypeToken
import app.model2.MediaTrack as Person
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DimensionUtils
import com.garrinix.util.FragmentUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class PersonFragment : BaseFragment() {

    private lateinit var binding: SectionGuidelineBinding

    private lateinit var person: Person

    private var managerAccess = false

    private var onBottomNavigation = false

    companion object {
        fun newInstance(person: Person, isManager: Boolean, isOnBottomNavigation: Boolean): PersonFragment {
            return PersonFragment().apply {
                val bundle = Bundle()
                // onCreate parses this string as JSON, so the output of toString decides whether
                // the person can be rebuilt.
                bundle.putString("employee", person.toString())
                bundle.putBoolean("managerAccess", isManager)
                bundle.putBoolean("isOnBottomNavigation", isOnBottomNavigation)
                arguments = bundle
            }
        }
    }

    /**
     * @suppress
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be an SPCActivity, because the cast on the next line throws for any other
        // activity. The same cast is made in onDestroy.
        showSnackbarMessage(getString(R.string.yf_check_in_person_initial_info_message), true)
        (activity as SPCActivity).hideBottomNav()

        // The child fragment is added only while the view exists, because the container lives in
        // the inflated layout, and only when a person was parsed from the arguments.
        if (!viewDestroyed && ::person.isInitialized) {
            FragmentUtils.replaceFragment(
                R.id.pastCheckInsFragmentContainer, childFragmentManager,
                PastCheckInsFragment.newInstance(person, managerAccess)
            )
        }
    }

    /**
     * @suppress
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes other than 327 and 328 are ignored.
        when (resultCode) {
            327 -> {
                // On tablets both result codes leave the guideline where it is.
                if (!AppshellConfiguration.getInstance().isTablet) {
                    // For 327 the guideline begins at the full screen width.
                    binding.guideline?.setGuidelineBegin(baseActivity.getScreenWidth())
                }
            }
            328 -> {
                if (!AppshellConfiguration.getInstance().isTablet) {
                    // For 328 the integer resource goes through DimensionUtils.toPixels, and the
                    // result becomes the guideline's start.
                    binding.guideline?.setGuidelineBegin(
                        DimensionUtils.toPixels(context, AppContext.getAppResources().getInteger(R.integer.pi_details_percentage))
                    )
                }
            }
        }
    }

    /**
     * @suppress
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // A missing bundle or key gives false, and the same applies to the bottom-navigation flag
        // read later.
        managerAccess = args?.getBoolean("managerAccess") ?: false
        if (args != null) {
            args.getString("employee")?.let {
                val moshi = JsonParser.getMoshi()
                val reader = JsonReader.of(Buffer().writeUtf8(it))
                var person: Person? = null
                try {
                    // If Person has no type parameters, the token's type is a plain class and the
                    // last branch uses Person::class.java directly.
                    val type = object : TypeToken<Person>() {}.type
                    // Wildcard type arguments are resolved to their upper bound
                    val adapter: JsonAdapter<Person> = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var argument: Type = type.actualTypeArguments.first()
                            if (argument is WildcardType) {
                                argument = argument.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(Person::class.java, argument))
                        } else {
                            // Every type with more than one argument takes this branch, which
                            // reads only the first two.
                            var firstArgument: Type = type.actualTypeArguments[0]
                            var secondArgument: Type = type.actualTypeArguments[1]
                            if (firstArgument is WildcardType) {
                                firstArgument = firstArgument.upperBounds.first()
                            }
                            if (secondArgument is WildcardType) {
                                secondArgument = secondArgument.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(Person::class.java, firstArgument, secondArgument))
                        }
                    } else {
                        moshi.adapter(Person::class.java)
                    }
                    // A JSON null becomes JsonDataException. Every failure is caught, so person
                    // stays null and the field below is not assigned.
                    person = adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    // Only this exception is printed; any other exception from the parse, such as
                    // one for malformed input, is swallowed by the next catch.
                    e.printStackTrace()
                } catch (e: Exception) {
                }
                // The field is assigned only after a successful parse; otherwise it stays
                // uninitialized, which onActivityCreated checks with isInitialized.
                if (person != null) {
                    this.person = person
                }
            }
        }
        onBottomNavigation = args?.getBoolean("isOnBottomNavigation") ?: false
    }

    /**
     * @suppress
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When viewDestroyed is set, no new binding is inflated and the binding from an earlier
        // inflation is returned.
        if (!viewDestroyed) {
            binding = SectionGuidelineBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bottom navigation is hidden in every case in onActivityCreated, but it is restored
        // only for fragments created with isOnBottomNavigation set.
        if (onBottomNavigation) {
            (activity as SPCActivity).showBottomNavigation()
        }
    }
}
