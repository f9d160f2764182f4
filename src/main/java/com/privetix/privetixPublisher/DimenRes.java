package com.privetix.privetixPublisher;

import com.privetix.jallevo.R;

/**
 * The publisher's dimensions: each field is the R constant of the same name.
 */
public final class DimenRes {
    public static final int aipaipublisher_height_inputtxet = R.dimen.aipaipublisher_height_inputtxet;
}
