/*
 * Lets the user crop a picture, passed in as a Uri argument, to a square frame with an oval mask,
 * then hands the saved file's path back to the target fragment. newInstance stores the Uri in the
 * arguments. onViewCreated loads the image into the crop view, sets it up and registers the
 * completion listener. The done menu item starts the asynchronous crop that fires that listener.
 * The menu only appears because onCreate calls setHasOptionsMenu.
 */
package profile.picture

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding2.CropImageBinding
import com.canhub.cropper.CropImageView
import com.garrinix.util.AppContext
import com.garrinix.spc.SPCActivity

internal class CropImageFragment : BaseFragment(){
    companion object Factory{

        private const val ARG_URI = "SELECTED_IMAGE_URI"

        fun newInstance(selectedImageUri: Uri): CropImageFragment{
            val args = Bundle()
            args.putParcelable(ARG_URI, selectedImageUri)
            val fragment = CropImageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: CropImageBinding

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            // This call returns at once. The crop result arrives later in the listener registered
            // in onViewCreated, which then closes this screen.
            R.id.cropImageDone -> binding.cropImageView.croppedImageAsync()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSnackbarMessage(getString(R.string.crop_photo_title), true)
        (activity as? SPCActivity)?.setNavigationIconRes(R.drawable.ic_cancel_button)

        // Nothing to crop without an image
        arguments?.getParcelable<Uri>(ARG_URI) ?: run {
            showError(AppContext.getContext().getString(R.string.loading_error))
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.cropImageView.setImageUriAsync(arguments?.getParcelable(ARG_URI))
        // Equal values give a 1:1 ratio. With the fixed flag set below, the user can resize the
        // frame but cannot change its shape.
        binding.cropImageView.setAspectRatio(5,5)
        binding.cropImageView.setFixedAspectRatio(true)
        binding.cropImageView.guidelines = CropImageView.Guidelines.ON_TOUCH
        binding.cropImageView.cropShape = CropImageView.CropShape.OVAL
        binding.cropImageView.scaleType = CropImageView.ScaleType.FIT_CENTER
        binding.cropImageView.isAutoZoomEnabled = true
        binding.cropImageView.isShowProgressBar = true
        binding.cropImageView.setOnCropImageCompleteListener{_, result ->
            dismissProgressDialog()
            val path = result.getUriFilePath(requireContext(), true)
            val fragment = targetFragment
            // The path goes back to the target fragment with the request code it registered, under
            // the FILE_PATH extra. If no target was set, the path is dropped and the screen still
            // closes.
            fragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("FILE_PATH", path))
            activity?.onBackPressed()
        }
        // Each tap rotates the loaded image by 90 degrees before cropping.
        binding.cropButton.setOnClickListener { binding.cropImageView.rotateImage(90) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_crop_image, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CropImageBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs once the view is gone, so the activity layout changed for this screen is
        // restored when it leaves.
        resetActivityLayout()
    }
}
