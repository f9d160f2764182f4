package com.privetix.jallevo.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.paidashi.com.workmodel.activity.AddMaterialActivity;
import androidapp.paidashi.com.workmodel.utils.SelectionManager;

import com.privetix.jallevo.databinding.FragmentToolBinding;

/**
 * The small-tool page of the home screen's bottom menu (DashboardActivityV2): each tool picks
 * materials (AddMaterialActivity) for its page of FunctionActivity; the camera is started by name.
 * Written from its binding and the old fragment graph, which gives it no injected members.
 */
public class ToolFragment extends InjectingFragment {

    private FragmentToolBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentToolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);
        bindFunction(binding.ivToolTrim, "single_clip");
        bindFunction(binding.ivToolTransition, "single_transition");
        bindFunction(binding.ivToolSubtitle, "single_subtitle");
        bindFunction(binding.ivToolMusic, "single_music");
        bindFunction(binding.ivToolGif, "single_gif");
        bindFunction(binding.ivToolMerge, "single_merge");
        bindFunction(binding.ivToolCanvas, "single_canvas");
        bindFunction(binding.ivToolRecord, "single_record");
        bindFunction(binding.ivToolSpeed, "single_speed");
        bindFunction(binding.ivToolRotate, "single_rotate");
        bindFunction(binding.ivToolMirror, "single_mirror");
        bindFunction(binding.ivToolPip, "single_pip");
        bindFunction(binding.ivToolAudioExport, "single_audio_export");
        bindFunction(binding.ivToolVideoCompress, "single_compress");
        bindFunction(binding.ivToolRevert, "single_reverse");
        bindFunction(binding.ivToolAudioEffect, "single_sound_effect");
        binding.ivToolCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClassName(getActivity(),
                        "com.privetix.jallevo.presentation.activity.CameraActivity"));
            }
        });
    }

    private void bindFunction(View tile, final String function) {
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddMaterialActivity.class)
                        .putExtra(SelectionManager.EDIT_ACTIVITY, function));
            }
        });
    }
}
