/*
 * Background-music page of the editor. It shows the shared timeline layout, and its add button
 * opens the music-editing screen through the navigation graph. The handler is set in
 * onActivityCreated, after super, when the view already exists.
 */
package androidapp.paidashi.com.workmodel.fragment.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.jallevo.com.workmodel.fragment.function.BackgroundMusicFragmentDirections
import androidapp.paidashi.com.workmodel.R
import androidapp.paidashi.com.workmodel.modle.BackgroundMusicViewModel
import com.jallevo.mediaoperation.dagger.work.WorkBaseFragment
import com.jallevo.mediaoperation.utils.Navigation

/**
 * 背景音乐：去编辑配乐
 */
class BackgroundMusicFragment : WorkBaseFragment<BackgroundMusicViewModel>() {

    override fun getViewModelClass(): Class<BackgroundMusicViewModel> = BackgroundMusicViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_timeline, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only tv_add is wired here. Unlike the picture-in-picture, sound-effect and subtitle
        // pages, no item decoration is attached to the timeline list.
        requireView().findViewById<View>(R.id.tv_add).setOnClickListener {
            // The action passes no arguments to the music-editing screen.
            Navigation.navigation(this).navigate(BackgroundMusicFragmentDirections.actionBackgroundMusicFragmentToEditMusicFragment())
        }
    }
}
