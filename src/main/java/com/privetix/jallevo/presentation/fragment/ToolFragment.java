/*
 * Wires a grid of tool icons to the material picker. Each icon carries a function name as its view
 * tag, and one shared listener starts AddMaterialActivity with that name under
 * SelectionManager.EDIT_ACTIVITY. The camera icon is handled apart and starts its activity by
 * class name.
 */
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
        // Parallel to functions: index i of each array belongs together, e.g. ivToolTrim gets
        // "single_clip" and ivToolRevert gets "single_reverse". Adding a tool means adding to both
        // arrays at the same position.
        View[] tools = {binding.ivToolTrim, binding.ivToolTransition, binding.ivToolSubtitle,
                binding.ivToolMusic, binding.ivToolGif, binding.ivToolMerge, binding.ivToolCanvas,
                binding.ivToolRecord, binding.ivToolSpeed, binding.ivToolRotate, binding.ivToolMirror,
                binding.ivToolPip, binding.ivToolAudioExport, binding.ivToolVideoCompress,
                binding.ivToolRevert, binding.ivToolAudioEffect};
        String[] functions = {"single_clip", "single_transition", "single_subtitle", "single_music",
                "single_gif", "single_merge", "single_canvas", "single_record", "single_speed",
                "single_rotate", "single_mirror", "single_pip", "single_audio_export", "single_compress",
                "single_reverse", "single_sound_effect"};
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View tool) {
                // Reads the tag set in the loop below, so a single listener serves all sixteen
                // tools.
                startActivity(new Intent(getActivity(), AddMaterialActivity.class)
                        .putExtra(SelectionManager.EDIT_ACTIVITY, (String) tool.getTag()));
            }
        };
        // Bounded by tools.length, so functions needs at least as many entries or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < tools.length; i++) {
            tools[i].setTag(functions[i]);
            tools[i].setOnClickListener(pick);
        }
        binding.ivToolCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class is named by string, so the compiler does not check it; an unknown name
                // throws ActivityNotFoundException only when tapped.
                startActivity(new Intent().setClassName(getActivity(),
                        "com.privetix.jallevo.presentation.activity.CameraActivity"));
            }
        });
    }
}
