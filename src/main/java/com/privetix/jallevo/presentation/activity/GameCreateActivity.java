package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.jallevo.databinding.ActivityGameCreateBinding;

/**
 * Names a game that is not on the server's list: OK hands it back with RESULT_OK under "lable",
 * with the id -1 under "id"; an empty name is not taken. Cancel and close end without a game.
 */
public class GameCreateActivity extends InjectingActivity {

    private ActivityGameCreateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameCreateBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.edittext.getText().toString().trim();
                if (!name.isEmpty()) {
                    setResult2(Activity.RESULT_OK, new Intent().putExtra("lable", name).putExtra("id", -1));
                    finish();
                }
            }
        });
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        binding.btnCancle.setOnClickListener(cancel);
        binding.alertClose.setOnClickListener(cancel);
    }
}
