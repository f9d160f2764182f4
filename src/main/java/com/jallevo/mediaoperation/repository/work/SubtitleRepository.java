/*
 * Manages subtitles in the current work. Selection is kept as the selected flag on each node and
 * compared against the current node held by WorkObservers. Previous and next are found by that
 * node's position in the work's subtitle list. Each change ends with updateWork, which posts the
 * work with the subtitle refresh type.
 */
package com.jallevo.mediaoperation.repository.work;

import android.app.Application;

import com.jallevo.mediaoperation.db.SubtitleNode;
import com.jallevo.mediaoperation.db.Work;
import com.jallevo.mediaoperation.di2.FeatureScope;

import java.util.List;

import javax.inject.Inject;

import io.objectbox.relation.ToMany;

/**
 * 字幕：选中、前后切换、刷新和删除作品中的字幕
 */
@FeatureScope
public class SubtitleRepository {
    private final WorkEditor baseRepository;
    private final Application application;
    private final WorkObservers workObservers;

    @Inject
    public SubtitleRepository(WorkEditor baseRepository, Application application, WorkObservers workObservers) {
        this.baseRepository = baseRepository;
        this.application = application;
        this.workObservers = workObservers;
    }

    public WorkEditor getBaseRepository() {
        return baseRepository;
    }

    public long getCurrentTime() {
        return baseRepository.getCurrentTime();
    }

    public double getTotalTime() {
        return baseRepository.getTotalTime();
    }

    public ToMany<SubtitleNode> getSubtitles() {
        Work work = baseRepository.getWork();
        // Null when no work is loaded; every caller in this class checks for that.
        return work == null ? null : work.subtitles;
    }

    /**
     * Picking the already-current node skips clearing, but the subtitle area is still refreshed.
     */
    public void selectSubtitleNode(SubtitleNode subtitleNode) {
        // This is a reference comparison. A null argument that differs from the current node
        // clears every selection and selects nothing.
        if (subtitleNode != workObservers.getCurrentSubtitleNode()) {
            clearSubtitleSelectedState();
            if (subtitleNode != null) {
                subtitleNode.setSelected(true);
            }
        }
        updateWork();
    }

    public void clearSubtitleSelectedState() {
        List<SubtitleNode> subtitles = getSubtitles();
        if (subtitles != null) {
            for (SubtitleNode subtitleNode : subtitles) {
                subtitleNode.setSelected(false);
            }
        }
    }

    public SubtitleNode getNextSubtitleNode() {
        return getSubtitleNodeBeside(1);
    }

    public SubtitleNode getPreSubtitleNode() {
        return getSubtitleNodeBeside(-1);
    }

    /**
     * The neighbour of the current node in the list; null when there is no current node or it
     * is at that end of the list.
     */
    private SubtitleNode getSubtitleNodeBeside(int step) {
        SubtitleNode current = workObservers.getCurrentSubtitleNode();
        List<SubtitleNode> subtitles = getSubtitles();
        if (current == null || subtitles == null) {
            return null;
        }
        int index = subtitles.indexOf(current);
        // With three subtitles and the current node at index 2, step 1 gives index 3, which is out
        // of range, so the result is null. A current node missing from the list also gives null.
        if (index == -1 || index + step < 0 || index + step >= subtitles.size()) {
            return null;
        }
        return subtitles.get(index + step);
    }

    /**
     * Stores the subtitle with the given info and redraws it from that info.
     */
    public void resetSubtitle(SubtitleNode subtitleNode, String info) {
        // The order is: set the info, rebuild the drawer's style, then store and post, so
        // observers receive the node after both changes.
        subtitleNode.setInfo(info);
        subtitleNode.getSubtitleDrawer().resetSubtitle(application);
        baseRepository.getBox().getStore().boxFor(SubtitleNode.class).put(subtitleNode);
        updateWork();
    }

    public void removeSubtitle(SubtitleNode subtitleNode) {
        // The node is cleared before it leaves the work's list and the box.
        subtitleNode.clear();
        List<SubtitleNode> subtitles = getSubtitles();
        if (subtitles != null) {
            subtitles.remove(subtitleNode);
        }
        // The node is removed from the box even when no work list was there to remove it from.
        baseRepository.getBox().getStore().boxFor(SubtitleNode.class).remove(subtitleNode);
        updateWork();
    }

    public void updateWork() {
        baseRepository.updateWork(RefreshType.REFRESH_SUBTITLE);
    }
}
