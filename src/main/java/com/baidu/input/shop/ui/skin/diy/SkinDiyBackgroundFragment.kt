/*
 * Shows a grid of background options for a skin the user is building, and lets them add their own
 * image from the camera, the album or image search. Every picked image goes through the image
 * editor, and the edited result becomes a user background in the view model. The fragment observes
 * four of the view model's streams: config, slider visibility, option state and progress. It sends
 * the seekbar value back only when the user lets go of the slider. The editor result is kept in a
 * companion field, so it can be added again if the adapter is rebuilt before the view model
 * confirms it.
 */
package com.baidu.input.shop.ui.skin.diy

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.DiyAnimationConfigInfo
import com.baidu.DiyBackgroundConfig
import com.baidu.DiyEffectConfigInfo
import com.baidu.DiyKeyConfigInfo
import com.baidu.DiyStyleConfigInfo
import com.baidu.ImageListIntents
import com.baidu.ModuleHolderManager
import com.baidu.ModuleManager2
import com.baidu.SkinDiyBackgroundBinding
import com.baidu.SkinDiyConfig
import com.baidu.SkinDiyOptionAdapter
import com.baidu.SkinDiyOptionItem
import com.baidu.SpaceItemDecoration
import com.baidu.VoiceIntentHelper
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory
import com.baidu.input.shop.ui.imageeditor.ImageEditorActivity
import com.baidu.input.shop.ui.imageeditor.ImageEditorResult
import com.baidu.input.shop.ui.imagesearch.ImageSearchActivity
import com.baidu.input.shop.ui.skin.diy.optionhandler.BackgroundOptionHandler
import com.baidu.input.shopbase.extensions.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SkinDiyBackgroundFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares selection state with the activity and with
     * any other fragment that uses the same view model.
     */
    private val viewModel: SkinDiyViewModel by viewModels({ requireActivity() })
    private var adapter: SkinDiyOptionAdapter? = null
    private lateinit var binding: SkinDiyBackgroundBinding

    private val cameraLauncher = registerForActivityResult(
        ImageListIntents.createPickIntent(1000, 1000, 1, 101)
    ) { onCameraResult(it) }

    private val albumLauncher = registerForActivityResult(
        ImageListIntents.createPickIntent(1242, 1242, 1, albumRequestCode = 102, albumCount = 1)
    ) { onAlbumResult(it) }

    private val searchLauncher = registerForActivityResult(
        ImageSearchActivity.createContract()
    ) { onSearchResult(it) }

    private val editorLauncher = registerForActivityResult(
        ImageEditorActivity.createContract()
    ) { onEditorResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SkinDiyBackgroundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ModuleHolderManager.instance.getCustomizer().applyViewStyle(binding.seekBar)
        initAdapter()
        // Shows an already selected background at once by wrapping it in a SkinDiyConfig whose
        // key, style, animation and effect parts are empty string pairs.
        viewModel.selectedBackground()?.let {
            adapter?.applyConfig(
                SkinDiyConfig(
                    it,
                    DiyKeyConfigInfo("", ""),
                    DiyStyleConfigInfo("", ""),
                    DiyAnimationConfigInfo("", ""),
                    DiyEffectConfigInfo("", "")
                )
            )
        }
        viewModel.configLiveData().observe(viewLifecycleOwner, ::onConfigChanged)
        viewModel.visibleChanges().observe(viewLifecycleOwner, ::onVisibleChanged)
        viewModel.optionLiveData().observe(viewLifecycleOwner, ::onOptionChanged)
        viewModel.progressChanges().observe(viewLifecycleOwner, ::applyProgress)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            // The value is sent only when the drag ends, so the view model gets one update per
            // gesture instead of one per progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.updateAmbiguity(seekBar.progress)
            }
        })
    }

    private fun initAdapter() {
        // If the view model has no background options yet, no adapter is built and the field stays
        // null; onConfigChanged retries later.
        val items = viewModel.getOptionMap(SkinDiyOptionCategory.BACKGROUND) ?: return
        val layoutManager = GridLayoutManager(context, 5)
        val adapter = SkinDiyOptionAdapter(
            BackgroundOptionHandler(viewModel, layoutManager, binding.recyclerView).apply {
                setOnCameraClickListener { cameraLauncher.launch(Unit) }
                setOnAlbumClickListener { albumLauncher.launch(Unit) }
                setOnSearchClickListener { searchLauncher.launch(Unit) }
            },
            items
        )
        this.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        // The span lookup, the grid and the item decoration all use a column count of 5, so all
        // three must change together.
        layoutManager.spanSizeLookup = adapter.createSpanSizeLookup(5)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(5, 14.dp))
        binding.recyclerView.adapter = adapter
    }

    private fun invalidateDecorations() {
        binding.recyclerView.invalidateItemDecorations()
    }

    /**
     * While VoiceIntentHelper is active, the path is passed through buildKey on the IO dispatcher
     * with the same 1242 size used for the album pick; otherwise it is returned unchanged.
     */
    private suspend fun getFilePath(path: String): String {
        return if (ModuleManager2.get(VoiceIntentHelper::class.java).isActive()) {
            withContext(Dispatchers.IO) {
                ModuleManager2.get(VoiceIntentHelper::class.java).buildKey(path, 1242, 1242, true)
            }
        } else {
            path
        }
    }

    private fun onCameraResult(path: String?) {
        if (!path.isNullOrEmpty()) {
            editorLauncher.launch(Uri.fromFile(File(path)))
        }
    }

    private fun onSearchResult(path: String?) {
        // A null path returns early, and only a URI that has a scheme is opened in the editor.
        val uri = Uri.parse(path ?: return)
        if (uri.scheme != null) {
            editorLauncher.launch(uri)
        }
    }

    private fun onAlbumResult(path: String?) {
        if (!path.isNullOrEmpty()) {
            // This runs in lifecycleScope because getFilePath suspends, and the launch is
            // cancelled if the fragment's lifecycle is destroyed first.
            lifecycleScope.launch {
                editorLauncher.launch(Uri.fromFile(File(getFilePath(path))))
            }
        }
    }

    private fun onEditorResult(result: ImageEditorResult?) {
        // The result is stored before it is added, so onConfigChanged can add it again if it has
        // to build a new adapter.
        lastEditorResult = result
        addUserBackground()
    }

    private fun addUserBackground() {
        // A null result, such as one from a cancelled edit, adds nothing.
        lastEditorResult?.let {
            viewModel.addBackground(
                DiyBackgroundConfig(
                    "user",
                    "user",
                    it.clipPath(),
                    it.maskPath(),
                    ambiguityValue = it.ambiguityValue(),
                    isUser = true,
                    isLocal = true,
                    isGif = it.isGif()
                )
            )
        }
    }

    private fun onConfigChanged(config: SkinDiyConfig) {
        var createFresh = false
        // The adapter is built lazily here when initAdapter returned early, but never for a config
        // whose background id is "user".
        if (adapter == null && config.background.id != "user") {
            initAdapter()
            createFresh = true
        }
        adapter?.let {
            if (config.background.id == "user") {
                // Once the user background arrives through the config, the pending result is
                // cleared so a later adapter rebuild does not add it twice.
                lastEditorResult = null
            }
            val appliedCount = it.itemCount
            it.applyConfig(config)
            // If applying the config changed the item count, decorations are invalidated after 200
            // ms so the spacing is recomputed for the new item positions.
            if (it.itemCount != appliedCount) {
                binding.recyclerView.postDelayed({ invalidateDecorations() }, 200L)
            }
        }
        // A freshly built adapter has lost the pending user background, so add it again
        if (createFresh) {
            addUserBackground()
        }
    }

    private fun onOptionChanged(option: SkinDiyOptionItem) {
        adapter?.applyOptionState(option)
    }

    private fun onVisibleChanged(visible: Boolean) {
        // The slider is shown only when the view model reports it visible and the customizer is
        // ready; otherwise it is removed from layout.
        binding.containerSlider.visibility =
            if (visible && ModuleHolderManager.instance.getCustomizer().isReady()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun applyProgress(progress: Int) {
        binding.seekBar.progress = progress
    }

    companion object {
        // Last edited image, kept until the user background built from it is applied
        private var lastEditorResult: ImageEditorResult? = null
    }
}
