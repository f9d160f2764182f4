/*
 * Keeps the audio tracks of the current work in step between the editing engine's Director and the
 * work's ObjectBox relations. Public add and remove calls post a task to the GL thread through
 * LibraryPathProvider. That task first registers or removes the node's Dub and then, unless a
 * "Without" variant is used, updates the musics or sounds relation. The selected music lives in
 * the shared WorkObservers.currentAudioNode, and previous or next lookups use that node's position
 * in musics.
 */
package com.jallevo.mediaoperation.repository.work

import com.privetix.meditor.Director
import com.privetix.meditor.LibraryPathProvider
import com.privetix.meditor.dub.Dub
import com.privetix.meditor.model.ConfigException
import com.jallevo.androidapp.utils.utils.NodeUtils
import com.jallevo.mediaoperation.db.audio.AudioNode
import com.jallevo.mediaoperation.db.audio.MusicNode
import com.jallevo.mediaoperation.db.audio.SoundNode
import com.jallevo.mediaoperation.di2.FeatureScope
import io.objectbox.relation.ToMany
import javax.inject.Inject

@FeatureScope
class AudioRepository @Inject constructor(
    private val repository: WorkEditor,
    val workObservers: WorkObservers,
) {
    /**
     * Read through WorkEditor on every access, so each method sees whichever work is loaded at
     * that moment, or null when there is none.
     */
    private val work
        get() = repository.work

    /**
     * Marks the old selection as shown again and pushes its recomputed attribute to its dub on the
     * GL thread. It then clears the shared selection and resets isSelected on every music.
     */
    fun clearAudioSelectedState() {
        workObservers.currentAudioNode?.let {
            it.isShow = true
            updateAudio(it)
        }
        workObservers.currentAudioNode = null
        audios?.forEach {
            it.isSelected = false
        }
    }

    val audios: ToMany<MusicNode>?
        get() = work?.musics

    val baseRepository get() = repository

    /**
     * For the first music, getOrNull(-1) gives null. For a node missing from the list, indexOf
     * returns -1 and getOrNull(-2) also gives null.
     */
    private object PreAudioNodeFinder : Function2<MusicNode, ToMany<MusicNode>, MusicNode?> {
        override fun invoke(it: MusicNode, audios: ToMany<MusicNode>): MusicNode? {
            val index = audios.indexOf(it)
            return audios.getOrNull(index - 1)
        }
    }

    /**
     * The -1 check matters because without it getOrNull(0) would return the first music for a node
     * that is not in the list. With three musics and the current one at index 2, getOrNull(3)
     * gives null.
     */
    private object NextAudioNodeFinder : Function2<MusicNode, ToMany<MusicNode>, MusicNode?> {
        override fun invoke(current: MusicNode, audios: ToMany<MusicNode>): MusicNode? {
            val index = audios.indexOf(current)
            return if (index == -1) null else audios.getOrNull(index + 1)
        }
    }

    val currentTime get() = repository.currentTime

    fun getNextAudioNode(): MusicNode? =
        NodeUtils.ifNotNullToResult(workObservers.currentAudioNode, audios, NextAudioNodeFinder)

    fun getPreAudioNode(): MusicNode? =
        NodeUtils.ifNotNullToResult(workObservers.currentAudioNode, audios, PreAudioNodeFinder)

    val totalTime get() = repository.getTotalTime()

    /**
     * Returns the result of removeDub, or null when the node has no dub. A ConfigException is
     * printed and Unit is returned, so removeAudio still goes on to the database step.
     */
    fun removeAudioFromEditor(audioNode: AudioNode): Any? = try {
        audioNode.dub?.let {
            Director.shareDirector().removeDub(it.id)
        }
    } catch (e: ConfigException) {
        e.printStackTrace()
        Unit
    }

    /**
     * Chooses the relation by runtime type, and applyChangesToDb persists the removal. Nothing
     * happens when there is no work or when the node is neither a MusicNode nor a SoundNode.
     */
    private fun removeAudioFromDB(audioNode: AudioNode) {
        if (audioNode is MusicNode) {
            work?.musics?.apply {
                removeById(audioNode.id)
                applyChangesToDb()
            }
        }
        if (audioNode is SoundNode) {
            work?.sounds?.apply {
                removeById(audioNode.id)
                applyChangesToDb()
            }
        }
    }

    /**
     * Replaces the node's dub with a fresh one built from buildAttribute and registers its id with
     * the Director. A ConfigException from either step is printed and swallowed, so addAudio still
     * stores the node.
     */
    fun addAudioToEditor(audioNode: AudioNode): Any? = try {
        audioNode.dub = Dub.makeDub(audioNode.buildAttribute())
        audioNode.dub?.id?.let {
            Director.shareDirector().addDub(it)
        }
    } catch (e: ConfigException) {
        e.printStackTrace()
        Unit
    }

    fun addAudioToDB(audioNode: AudioNode) {
        if (audioNode is MusicNode) {
            work?.musics?.apply {
                add(audioNode)
                applyChangesToDb()
            }
        }
        if (audioNode is SoundNode) {
            work?.sounds?.apply {
                add(audioNode)
                applyChangesToDb()
            }
        }
    }

    /**
     * Choosing the node that is already selected skips the clearing, but the audio refresh still
     * fires. Passing null clears the selection.
     */
    fun selectAudioNode(musicNode: MusicNode?) {
        if (musicNode != workObservers.currentAudioNode) {
            clearAudioSelectedState()
            musicNode?.isSelected = true
            workObservers.currentAudioNode = musicNode
        }
        updateWork()
    }

    /**
     * Both steps run in one GL-thread task, with the editor step first and the database step
     * second.
     */
    fun removeAudio(audioNode: AudioNode) {
        LibraryPathProvider.getInstance().runOnGLThread(Runnable {
            removeAudioFromEditor(audioNode)
            removeAudioFromDB(audioNode)
        })
    }

    /**
     * Detaches only the dub and leaves the node in the work's relation.
     */
    fun removeAudioWithoutDelete(audioNode: AudioNode) {
        LibraryPathProvider.getInstance().runOnGLThread(Runnable {
            removeAudioFromEditor(audioNode)
        })
    }

    fun addAudio(audioNode: AudioNode) {
        LibraryPathProvider.getInstance().runOnGLThread(Runnable {
            addAudioToEditor(audioNode)
            addAudioToDB(audioNode)
        })
    }

    fun addAudioWithoutSave(audioNode: AudioNode) {
        LibraryPathProvider.getInstance().runOnGLThread(Runnable {
            addAudioToEditor(audioNode)
        })
    }

    /**
     * Writes the string form of updateAttribute() into the dub. It does nothing when the node has
     * no dub.
     */
    private class AudioDubAttributeUpdater(private val audioNode: AudioNode) : Runnable {
        override fun run() {
            audioNode.dub?.attribute = audioNode.updateAttribute().toString()
        }
    }

    fun updateAudio(audioNode: AudioNode) {
        LibraryPathProvider.getInstance().runOnGLThread(AudioDubAttributeUpdater(audioNode))
    }

    fun updateWork() {
        repository.updateWork(RefreshType.REFRESH_AUDIO)
    }
}
