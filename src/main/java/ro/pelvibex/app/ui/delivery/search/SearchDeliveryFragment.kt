/*
 * A delivery address search screen: typed street text is debounced and sent to the view model for
 * suggestions, which come back through LiveData into a list. The first adapter callback loads
 * delivery details by place id; the second takes the device location instead. The location path
 * runs from a permission check, to a location settings check that may open a system resolution
 * dialog, to fused location updates whose first fix goes to the view model. Navigation and error
 * snackbars follow view model events observed once the view exists, and location updates are
 * removed in onPause.
 */
package ro.pelvibex.app.ui.delivery.search

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.databinding.FragmentSearchDeliveryBinding
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class SearchDeliveryFragment : Hilt_SearchDeliveryFragment() {

    private val binding by viewBindings<FragmentSearchDeliveryBinding>()
    private val viewModel: SearchDeliveryViewModel by viewModels()

    @Inject
    lateinit var analytics: AnalyticsService

    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Both launchers are registered while the fragment is being constructed, because
     * registerForActivityResult must be called before the fragment reaches the created state.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            onPermissionsResult(isGranted)
        }
    private val settingsLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onSettingsResult(result)
        }
    /**
     * The second callback asks for both permissions whenever either one is missing, and goes
     * straight to the location settings check otherwise.
     */
    private val predictionAdapter =
        PredictionAdapter(
            { placeId -> viewModel.loadDeliveryDetailsByAddress(placeId) },
            { if (hasLocationPermissions()) startLocationUpdates() else permissionLauncher.launch(REQUIRED_PERMISSIONS) },
        )

    /**
     * Only the first location of each batch is used, and an empty batch is ignored. Updates keep
     * arriving until onPause removes this callback, so each new fix triggers another load.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.locations.getOrNull(0) ?: return
            viewModel.loadDeliveryDetailsByLocation(location)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is added in onCreate, so the view model follows the fragment's lifecycle,
        // not the shorter view lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSuggestions()
        observeState()
        setControls()
    }

    override fun onPause() {
        super.onPause()
        // locationClient stays null until a settings check has succeeded, so there is nothing to
        // remove before then. Updates are not restarted on resume.
        locationClient?.removeLocationUpdates(locationCallback)
    }

    private fun setupSuggestions() {
        binding.etStreet.requestFocus()
        binding.rvSuggestions.layoutManager = LinearLayoutManager(context)
        binding.rvSuggestions.adapter = predictionAdapter
        // The list starts empty until the first debounced query returns.
        predictionAdapter.submitList(emptyList())
    }

    private fun onSettingsResult(result: ActivityResult) {
        // If the user declines the settings dialog, nothing happens and the location path ends
        // there.
        if (result.resultCode == Activity.RESULT_OK) {
            startLocationUpdates()
        }
    }

    private fun hasLocationPermissions(): Boolean {
        // Both permissions must be granted. If only coarse location is granted, this returns false
        // and the adapter requests the permissions again.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        val client = LocationServices.getSettingsClient(requireContext())
        val task = client.checkLocationSettings(builder.build())
        // The provider client is created only after the settings check passes. The main looper
        // delivers fixes on the UI thread, where the view model is called.
        task.addOnSuccessListener {
            locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            locationClient!!.requestLocationUpdates(
                locationRequest, locationCallback, Looper.getMainLooper()
            )
        }.addOnFailureListener {
            onSettingsCheckFailed(it)
        }
    }

    private fun onSettingsCheckFailed(exception: Exception) {
        // A resolvable failure opens the system dialog through settingsLauncher, and
        // onSettingsResult restarts this path when the dialog returns OK. Any other failure shows
        // a red snack.
        if (exception is ResolvableApiException) {
            try {
                val resolution = exception.resolution
                val intentSenderRequest =
                    IntentSenderRequest.Builder(resolution).build()
                settingsLauncher.launch(intentSenderRequest)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        } else {
            binding.root.showInformationSnack(
                getString(R.string.label_something_went_wrong_try_again),
                R.color.light_red
            )
            exception.printStackTrace()
        }
    }

    private fun observeState() {
        // The handler returns true for the events it consumes. NotFoundError is consumed without
        // any visible effect. A ServerError without a message, and every other event type, returns
        // false.
        viewModel.uiEvents.observeUIEvents(this) { uiEvent ->
            when (uiEvent) {
                is UIEvent.NotFoundError -> {
                }
                is UIEvent.ServerError -> {
                    uiEvent.message ?: return@observeUIEvents false
                    binding.root.showInformationSnack(uiEvent.message)
                }
                else -> return@observeUIEvents false
            }
            return@observeUIEvents true
        }

        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                NavSearchDelivery.ToDeliveryNumber -> {
                    findNavController().navigate(R.id.action_searchDeliveryFragment_to_deliveryNumberFragment)
                }
                NavSearchDelivery.ToChooseDeliveryMap -> {
                    findNavController().navigate(R.id.action_searchDeliveryFragment_to_chooseOnMapFragment)
                }
                NavSearchDelivery.ToBackScreen -> findNavController().popBackStack()
            }
        }
        // The list is shown before the first result arrives, and the empty-state view controls
        // what the user sees when no predictions match.
        binding.rvSuggestions.visibility = View.VISIBLE
        viewModel.suggestions.observe(viewLifecycleOwner) { predictions ->
            if (predictions.isEmpty()) {
                predictionAdapter.submitList(emptyList())
                binding.llDataNotFound.visibility = View.VISIBLE
            } else {
                binding.llDataNotFound.visibility = View.GONE
                // The scroll inside the commit callback runs after the diff is applied. The smooth
                // scroll below runs at once, against the list that is still shown.
                predictionAdapter.submitList(predictions) {
                    binding.rvSuggestions.scrollToPosition(0)
                }
                binding.rvSuggestions.smoothScrollToPosition(0)
            }
        }
    }

    private fun onPermissionsResult(isGranted: Map<String, Boolean>) {
        // The result holds one entry per requested permission, and every entry must be true. An
        // empty map also counts as granted, because all() returns true when there are no entries.
        val isPermissionGranted = isGranted.values.all { it }
        if (isPermissionGranted) {
            startLocationUpdates()
        } else {
            // The keyboard is hidden before leaving for the permission dialog, so it does not stay
            // over it.
            hideKeyboard()
            findNavController().navigate(R.id.action_searchDeliveryFragment_to_locationPermissionDialog)
        }
    }

    private fun setControls() {
        binding.ivClose.setOnClickListener { viewModel.navigateToBackScreen() }
        binding.ivClear.setOnClickListener { binding.etStreet.setText("") }

        // Debounces typing: suggestions are requested 500 ms after the last edit.
        var ref: Runnable? = null
        // ref lives across watcher calls, so each edit cancels the runnable still pending from the
        // previous one. For example, if "Str" is typed quickly, only the runnable posted after "r"
        // runs, 500 ms later. Clearing the field goes through this same watcher, so the list
        // empties half a second after the clear icon is tapped.
        val handler = Handler(Looper.getMainLooper())
        binding.etStreet.doAfterTextChanged {
            ref?.let { runnable -> handler.removeCallbacks(runnable) }
            ref = Runnable {
                // The text is read when the runnable runs, not when it is posted. Fewer than 3
                // characters hides the clear icon and empties the list without asking for
                // suggestions.
                if (it.toString().length < 3) {
                    binding.ivClear.visibility = View.INVISIBLE
                    binding.llDataNotFound.visibility = View.GONE
                    predictionAdapter.submitList(emptyList())
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                    viewModel.loadSuggestions(it.toString())
                }
            }
            handler.postDelayed(ref!!, 500)
        }
    }

}

/**
 * These are the same two permissions that hasLocationPermissions checks, requested together in one
 * dialog.
 */
private val REQUIRED_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)
