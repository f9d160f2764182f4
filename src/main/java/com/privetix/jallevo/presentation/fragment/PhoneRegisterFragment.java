package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.bean.Account;

/**
 * The registration page by phone, as FragmentComponent injects it (its injector's members only;
 * no screen of the first commit shows it).
 */
public class PhoneRegisterFragment extends InjectingFragment {
    Context packageContext;
    Account account;
    HttpRequestClient mHttpRequestClient;
}
