/*
 * Turns a tap on a playlist row into opening a detail screen for that item, which replaces the
 * current screen on the host activity's fragment manager.
 */
package app.filter3

import app.playlist.comment.PlayListDetailFragment
import com.garrinix.screens.playlist.data.model.PlaylistResponse
import com.garrinix.util.FragmentUtils
import playlist.PlaylistAdapter

class PlayItemListener(private val fragment: PlaylistFragment) : PlaylistAdapter.OnPlayItemClickListener {

    override fun select(playItem: PlaylistResponse.PlayItem?) {
        // Null items are ignored.
        playItem?.let {
            val playListDetailFragment = PlayListDetailFragment.newInstanceFromItem(it)
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                fragment.requireActivity().supportFragmentManager,
                playListDetailFragment
            )
        }
    }
}
