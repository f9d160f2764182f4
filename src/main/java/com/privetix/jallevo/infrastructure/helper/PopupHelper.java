/*
 * Static helpers that build and show the app's dialogs: AlertBuilder alert and confirm dialogs,
 * ProgressDialog2 progress and tip popups, a confirm dialog with a checkbox, an export sheet, VIP
 * and login option sheets, and auto-hiding top banners. Most overloads only resolve string
 * resources through the shared application context and fill in defaults, then call a few core
 * methods: popupDialog for AlertBuilder dialogs, the seven-argument popupProgress, the
 * nine-argument popupConfirmWithCheck and showOptionsPopup. Two static fields hold state:
 * appContext, set once when the class loads, and topMessage, the latest banner. Much of the view
 * setup and dialog showing is handed to AsyncRunner.runOnUiThread instead of being done directly.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.ui.alert.dialog.api.DialogAlertContract;
import com.privetix.ui.alert.dialog.api.DialogAlertListener;
import com.privetix.framework.base.alert.dialog.DialogConfirmListener;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.event.EventBus2;
import com.privetix.base.view.dialog.ProgressDialog2;
import com.privetix.base.view.dialog.listener.DialogHideListener;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.activity.LoginActivity;
import com.privetix.jallevo.presentation.component.ExportView;
import com.privetix.jallevo.presentation.component.OptionsView;
import com.privetix.jallevo.presentation.component.ProgressTipView;
import com.privetix.jallevo.presentation.component.TopMessage;
import com.privetix.framework.beans.popup.listener.ConfirmCallback;
import com.privetix.protocol.jallevo.event.VipEvent;

public class PopupHelper {
  /**
   * Application context read once in the static initializer below; every getString call and the
   * inflation in the layout-based popupConfirm use it, so it depends on
   * JallevoApplication.getPackageContext() returning a usable context when this class first loads.
   */
  private static Context appContext;
  /**
   * Latest banner created by showTopErrorMessge or showTopTipMessage; each call replaces it, and
   * the delayed hide in showInTopPopup sets it back to null.
   */
  private static TopMessage topMessage;

  static {
    appContext = JallevoApplication.getPackageContext();
  }

  /**
   * Resolves the id and goes to the three-argument String popupAlert, which puts the text in the
   * title slot with no message and one yes button.
   */
  public static DialogAlertContract popupAlert(AlertBuilder alertBuilder,
      int messageId, DialogConfirmListener callback) {
    return popupAlert(alertBuilder, appContext.getString(messageId), callback);
  }

  /**
   * Resolves the id and goes to the String/boolean/boolean overload with back-key dismissal on and
   * outside-tap dismissal off; that overload adds the yes and cancel buttons.
   */
  public static DialogAlertContract popupConfirm(AlertBuilder alertBuilder,
                                                 int messageId,
                                                 DialogConfirmListener callback) {

    return popupConfirm(alertBuilder, appContext.getString(messageId), true, false, callback);
  }

  /**
   * 带不再提示的confirm
   */
  public static ProgressDialog2 popupConfirmWithCheck(Activity activity, int messageId
      , String check, ConfirmCallback callback) {
    // Resolves the message and calls the nine-argument form with btns null, so the layout's own
    // button labels stay, with the box initially checked, centered, and closable by back key or
    // outside tap.
    return popupConfirmWithCheck(activity, appContext.getString(messageId)
        , null, check, true, Gravity.CENTER, true, true, callback);
  }

  /**
   * Core of every AlertBuilder popup in this class. Slot 0 of btns feeds YES, slot 1 NO and slot 2
   * CANCEL; a null entry or a missing slot leaves that button hidden. Example: {"OK"} shows only
   * YES; {"Yes", null, "Cancel"} shows YES and CANCEL; a null array shows no buttons at all.
   */
  public static DialogAlertContract popupDialog(AlertBuilder builder, String title, String message, View viewContent, String[] btns,
      View viewFoot, boolean isHidenByKeyBack, boolean isHidenBySpace, DialogAlertListener listener) {
    boolean showYES = false, showNO = false, showCANCEL = false;
    if (btns != null) {
      // Slot 0 is read without a length check, so a non-null btns must hold at least one element.
      if (btns[0] != null) {
        /*yes按钮*/
        showYES = true;
        builder.setButtonYES(btns[0]);
      }
      if (btns.length > 1 && btns[1] != null) {
        /*no按钮*/
        showNO = true;
        builder.setButtonNO(btns[1]);
      }
      if (btns.length > 2 && btns[2] != null) {
        /*cancel按钮*/
        showCANCEL = true;
        builder.setButtonCANCEL(btns[2]);
      }
    }

    // Each flag stays false unless its slot held text, so the visibility of all three buttons is
    // set explicitly on every call.
    builder.setButtonsVisible(showYES, showNO, showCANCEL);

    // The -1 and -2 passed with the content and foot views equal Android's LayoutParams
    // MATCH_PARENT and WRAP_CONTENT; gravity is always centered here. show() runs before
    // returning, so callers receive a dialog that is already on screen.
    DialogAlertContract dialogAlert = builder.setTitle(title)
        .setMessage(message).setViewContent(viewContent, -1, -2)
        .setViewFoot(viewFoot, -1, -2)
        .setGravity(Gravity.CENTER)
        .setHidenByKeyBack(isHidenByKeyBack)
        .setHidenBySpace(isHidenBySpace)
        .setListener(listener)
        .build();
    dialogAlert.show();
    return dialogAlert;
  }

  /**
   * Same slot-to-button mapping as popupDialog; it differs only in enabling the builder's
   * soft-input option, for dialogs whose content takes typed text.
   */
  public static DialogAlertContract popupDialogWithInput(AlertBuilder builder
      , String title, String message, View viewContent, String[] btns
      , View viewFoot, boolean isHidenByKeyBack, boolean isHidenBySpace
      , DialogAlertListener listener) {
    boolean showYES = false, showNO = false, showCANCEL = false;
    if (btns != null) {
      if (btns[0] != null) {
        /*yes按钮*/
        showYES = true;
        builder.setButtonYES(btns[0]);
      }
      if (btns.length > 1 && btns[1] != null) {
        /*no按钮*/
        showNO = true;
        builder.setButtonNO(btns[1]);
      }
      if (btns.length > 2 && btns[2] != null) {
        /*cancel按钮*/
        showCANCEL = true;
        builder.setButtonCANCEL(btns[2]);
      }
    }

    builder.setButtonsVisible(showYES, showNO, showCANCEL);

    DialogAlertContract dialogAlert = builder.setTitle(title)
        .setMessage(message).setViewContent(viewContent, -1, -2)
        .setViewFoot(viewFoot, -1, -2)
        .setGravity(Gravity.CENTER)
        .setHidenByKeyBack(isHidenByKeyBack)
        .setHidenBySpace(isHidenBySpace)
        .setListener(listener)
        .setSoftInputEnable(true)
        .build();
    dialogAlert.show();
    return dialogAlert;
  }

  /**
   * Title-only confirm with yes and cancel labels from resources; back key closes it and outside
   * taps do not. Goes through the overload that takes an explicit button array.
   */
  public static DialogAlertContract popupConfirm(AlertBuilder alertBuilder,
                                                 String titleText,
                                                 DialogConfirmListener callback) {

    return popupConfirm(alertBuilder, titleText, null,
        new String[]{appContext.getString(R.string.yes), appContext.getString(R.string.cancel)}, true, false, callback);
  }

  /**
   * Same as the int/String overload, but the checkbox label is also a resource id.
   */
  public static ProgressDialog2 popupConfirmWithCheck(Activity activity, int messageId
      , int check, ConfirmCallback callback) {
    return popupConfirmWithCheck(activity, appContext.getString(messageId),
        null, appContext.getString(check), true, Gravity.CENTER, true, true, callback);
  }

  /**
   * Resolves the id and calls the listener overload with a null listener, which centers the popup
   * and keeps its background.
   */
  public static ProgressDialog2 popupProgress(Activity activity, int msgId, boolean isHidenByKeyBack,
      boolean isHidenBySpace) {
    return popupProgress(activity, appContext.getString(msgId), isHidenByKeyBack, isHidenBySpace, null);
  }

  /**
   * With no callback, showExportPop below returns before giving the ExportView any click callback.
   */
  public static void showExportPop(Activity activity){
      showExportPop(activity,null);
  }

  /**
   * The sheet is shown at once, full width, closable by back key or outside tap; its hide listener
   * does nothing.
   */
  public static void showExportPop(Activity activity, ExportView.ExportCallback callback){
    ExportView view =new ExportView(activity);
      final ProgressDialog2 dialog = new ProgressDialog2.Builder()
              .setView(view)
              .setWidth(-1)
              .setHidenByKeyBack(true) //可返回键关闭
              .setHidenBySpace(true) //点击区域外可关闭
              .setOnHidenListener(new DialogHideListener() {
                  @Override
                  public void onHiden() {

                  }
              })
              .build(activity).show();
      // Without a callback the view keeps whatever click handling it has by itself.
      if(callback == null)
          return;
    // Each wrapper forwards to the caller's callback first and only then hides the dialog, so the
    // callback runs while the sheet is still showing.
    view.setClickCallBack(new ExportView.ExportCallback() {
        @Override
        public void cancleCallBack() {
            callback.cancleCallBack();
            dialog.hide();
        }

        @Override
        public void fistCallBack() {
            callback.fistCallBack();
            dialog.hide();
        }

        @Override
        public void secCallBack() {
            callback.secCallBack();
            dialog.hide();
        }
    });
  }

    /**
     * Level 0 is passed, so the first option posts VipEvent("1") in showOptionsPopup; the fourth
     * entry is null, and with no extra callback the other options only hide the sheet.
     */
    public static void showGetVipPopup(String hint, Activity activity) {
        CharSequence[] options = {hint, "开通VIP", "以后再说", null};
        showOptionsPopup(activity, options, 0, null);
    }

    /**
     * The hint gains the highlighted level name from buildVipHint, and the action label is "开通"
     * plus that name; for a level outside 10 to 13 the name is empty, so the label is just "开通".
     */
    public static void showGetVipPopup(String hint, int vipLevel, Activity activity) {
        CharSequence[] options = {buildVipHint(hint, getVipLevelName(vipLevel)), "开通" + getVipLevelName(vipLevel), "以后再说", null};
        showOptionsPopup(activity, options, vipLevel, null);
    }

    /**
     * Four entries, with the last one a label too; secondOption starts LoginActivity from the
     * activity, while the first option still posts VipEvent("1") because the level is 0.
     */
    public static void showToLoginPopup(String hint, Activity activity) {
        CharSequence[] options = {hint, "开通VIP", "我是VIP , 立即登录", "以后再说"};
        showOptionsPopup(activity, options, 0, new OptionsView.OptionsCallback() {
            @Override
            public void firstOption() {
            }

            @Override
            public void secondOption() {
                ActivityLauncher.startActivity(activity, LoginActivity.class);
            }

            @Override
            public void thirdOption() {

            }
        });
    }

  /**
   * Level-aware form of the activity login popup: hint and labels carry the level name, and the
   * level also picks which VipEvent the first option posts.
   */
  public static void showToLoginPopup(String hint, int vipLevel, Activity activity) {
      CharSequence[] options = {buildVipHint(hint, getVipLevelName(vipLevel)), "开通" + getVipLevelName(vipLevel)
      , "我是" + getVipLevelName(vipLevel) + "，立即登录", "以后再说"};
        showOptionsPopup(activity, options, vipLevel, new OptionsView.OptionsCallback() {
            @Override
            public void firstOption() {
            }

            @Override
            public void secondOption() {
                ActivityLauncher.startActivity(activity, LoginActivity.class);
            }

            @Override
            public void thirdOption() {

            }
        });
    }

    /**
     * Hosts the sheet in fragment.getActivity() but starts LoginActivity from the fragment, so the
     * fragment must be attached when this is called.
     */
    public static void showToLoginPopup(String hint, Fragment fragment) {
        CharSequence[] options = {hint, "开通VIP", "我是VIP ，立即登录", "以后再说"};
        showOptionsPopup(fragment.getActivity(), options, 0, new OptionsView.OptionsCallback() {
            @Override
            public void firstOption() {
            }

            @Override
            public void secondOption() {
                ActivityLauncher.startActivity(fragment, LoginActivity.class);
            }

            @Override
            public void thirdOption() {

            }
        });
    }

    /**
     * Fragment form of the level-aware login popup; same labels and event choice as the activity
     * version.
     */
    public static void showToLoginPopup(String hint, int vipLevel, Fragment fragment) {
        CharSequence[] options = {buildVipHint(hint, getVipLevelName(vipLevel)), "开通" + getVipLevelName(vipLevel)
        , "我是" + getVipLevelName(vipLevel) + "，立即登录", "以后再说"};
        showOptionsPopup(fragment.getActivity(), options, vipLevel, new OptionsView.OptionsCallback() {
            @Override
            public void firstOption() {
            }

            @Override
            public void secondOption() {
                ActivityLauncher.startActivity(fragment, LoginActivity.class);
            }

            @Override
            public void thirdOption() {

            }
        });
    }

  /**
   * Title and message with a single yes button, through the overload that takes one button label.
   */
  public static DialogAlertContract popupAlert(AlertBuilder alertBuilder,
                                               String titleText,
                                               String text,
                                               DialogConfirmListener callback) {

    return popupAlert(alertBuilder, titleText, text, appContext.getString(R.string.yes), callback);
  }

  /**
   * The text goes into the title slot and the message is null.
   */
  public static DialogAlertContract popupAlert(AlertBuilder alertBuilder,
                                               String text,
                                               DialogConfirmListener callback) {

    return popupAlert(alertBuilder, text, null, appContext.getString(R.string.yes), callback);
  }

  /**
   * Wraps btnText in a one-element array, so only YES shows; back key and outside taps both close
   * the dialog.
   */
  public static DialogAlertContract popupAlert(AlertBuilder alertBuilder,
      String titleText,
      String text, String btnText,
      DialogConfirmListener callback) {
    DialogAlertContract dialogAlert =
        popupDialog(alertBuilder, titleText, text, null, new String[]{btnText}, null, true, true,
            callback);
    return dialogAlert;
  }

  /**
   * Caller's array follows popupDialog's slot rules; passing null here leaves no visible buttons.
   */
  public static DialogAlertContract popupAlert(AlertBuilder alertBuilder,
                                               String titleText,
                                               String text, String[] btnText,
                                               DialogConfirmListener callback) {
    DialogAlertContract dialogAlert =
        popupDialog(alertBuilder, titleText, text, null, btnText, null, true, true,
            callback);
    return dialogAlert;
  }

  /**
   * Text in the title slot, one yes button, and dismissal behaviour chosen by the caller.
   */
  public static DialogAlertContract popupAlert(AlertBuilder alertBuilder,
                                               String text,
                                               boolean isHidenByKeyBack,
                                               boolean isHidenBySpace,
                                               DialogConfirmListener callback) {

    DialogAlertContract dialogAlert =
        popupDialog(alertBuilder, text, null, null, new String[]{appContext.getString(R.string.yes)}, null, isHidenByKeyBack, isHidenBySpace,
            callback);

    return dialogAlert;
  }

  public static DialogAlertContract popupConfirm(AlertBuilder alertBuilder, int messageId,
                                                 boolean isHidenByKeyBack, boolean isHidenBySpace,
                                                 DialogConfirmListener callback) {

    // Resolves the id and delegates to the String overload below, which adds yes and cancel.
    return popupConfirm(alertBuilder, appContext.getString(messageId), isHidenByKeyBack, isHidenBySpace, callback);
  }

  /**
   * Title only, message null, fixed yes and cancel labels.
   */
  public static DialogAlertContract popupConfirm(AlertBuilder alertBuilder, String titleText,
                                                 boolean isHidenByKeyBack, boolean isHidenBySpace,
                                                 DialogConfirmListener callback) {

    return popupConfirm(alertBuilder, titleText, null,
        new String[]{appContext.getString(R.string.yes), appContext.getString(R.string.cancel)},
        isHidenByKeyBack, isHidenBySpace, callback);
  }

  /**
   * Title plus message, fixed yes and cancel labels, dismissal chosen by the caller.
   */
  public static DialogAlertContract popupConfirm(AlertBuilder alertBuilder, String titleText,
                                                 String text, boolean isHidenByKeyBack,
                                                 boolean isHidenBySpace, DialogConfirmListener callback) {

    DialogAlertContract dialogAlert =
            popupDialog(alertBuilder, titleText, text, null, new String[]{appContext.getString(R.string.yes), appContext.getString(R.string.cancel)},
                    null, isHidenByKeyBack, isHidenBySpace, callback);
    return dialogAlert;
  }

  /**
   * Fully explicit form; btns follows popupDialog's slot rules.
   */
  public static DialogAlertContract popupConfirm(AlertBuilder alertBuilder, String titleText,
                                                 String text, String[] btns, boolean isHidenByKeyBack,
                                                 boolean isHidenBySpace, DialogConfirmListener callback) {

    DialogAlertContract dialogAlert =
            popupDialog(alertBuilder, titleText, text, null, btns,
                    null, isHidenByKeyBack, isHidenBySpace, callback);
    return dialogAlert;
  }

  /**
   * Inflates layoutRes with no parent and uses it as the content view, without a message. Unlike
   * the array overloads, a null btns here falls back to yes and cancel instead of hiding every
   * button.
   */
  public static DialogAlertContract popupConfirm(AlertBuilder alertBuilder,
                                                 String titleText,
                                                 int layoutRes,
                                                 String[] btns,
                                                 boolean isHidenByKeyBack,
                                                 boolean isHidenBySpace,
                                                 DialogConfirmListener callback) {

    LayoutInflater inflater = LayoutInflater.from(appContext);
    View v = inflater.inflate(layoutRes, null);

    if (btns == null) {
      btns = new String[]{appContext.getString(R.string.yes), appContext.getString(R.string.cancel)};
    }

    DialogAlertContract dialogAlert =
            popupDialog(alertBuilder, titleText, null, v, btns,
                    null, isHidenByKeyBack, isHidenBySpace, callback);
    return dialogAlert;
  }

    /**
     * 带不再提示的confirm
     */
    public static ProgressDialog2 popupConfirmWithCheck(final Activity activity,
                                                        final String text
            , final String check, final ConfirmCallback callback) {
        // Default labels, checked box, centered, closable by back key and outside tap.
        return popupConfirmWithCheck(activity, text
                , null, check, true, Gravity.CENTER, true, true, callback);
    }

  /**
   * Default labels and checked box, with dismissal chosen by the caller.
   */
  public static ProgressDialog2 popupConfirmWithCheck(Activity activity, int messageId, String check,
                                                      boolean isHidenBykeyback, boolean isHidenBySpace,
                                                      ConfirmCallback callback) {
      return popupConfirmWithCheck(activity, appContext.getString(messageId)
              , null, check, true, Gravity.CENTER, isHidenBykeyback, isHidenBySpace, callback);
  }

  /**
   * Same as above with the checkbox label given as a resource id.
   */
  public static ProgressDialog2 popupConfirmWithCheck(Activity activity, int messageId, int check,
                                                      boolean isHidenBykeyback, boolean isHidenBySpace,
                                                      ConfirmCallback callback) {
      return popupConfirmWithCheck(activity, appContext.getString(messageId)
              , null, appContext.getString(check), true, Gravity.CENTER, isHidenBykeyback, isHidenBySpace, callback);
  }

  /**
   * String message form with caller-chosen dismissal and the other defaults as above.
   */
  public static ProgressDialog2 popupConfirmWithCheck(Activity activity, String text, String check,
                                                      boolean isHidenBykeyback, boolean isHidenBySpace,
                                                      ConfirmCallback callback) {
      return popupConfirmWithCheck(activity, text
              , null, check, true, Gravity.CENTER, isHidenBykeyback, isHidenBySpace, callback);
  }

  /**
   * Builds a new TopMessage on the application context, stores it in topMessage, applies error
   * styling and shows it as a top banner.
   */
  public static void showTopErrorMessge(Activity activity, String text) {
    topMessage = new TopMessage(appContext, null);
    topMessage.setError(text);
    showInTopPopup(activity, topMessage);

  }

  /**
   * Same flow as the error banner, but with tip styling.
   */
  public static void showTopTipMessage(final Activity activity, String text) {
    topMessage = new TopMessage(appContext, null);
    topMessage.setTip(text);
    showInTopPopup(activity, topMessage);
  }

  /**
   * Full-width banner at the top on a transparent background; neither back key nor outside taps
   * close it, so only the delayed hide below removes it.
   */
  private static void showInTopPopup(Activity activity, View view) {
    final ProgressDialog2 dialog = new ProgressDialog2.Builder()
            .setView(view)
            .setGravity(Gravity.TOP)
            .setWidth(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT)
            .setBackgroundResource(R.color.transparent)
            .setHidenByKeyBack(false)
            .setHidenBySpace(false)
            .build(activity).show();
    // Scheduled through AsyncRunner with a delay of 3000; it hides this banner's dialog and clears
    // topMessage.
    AsyncRunner.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (dialog != null) {
          dialog.hide();
          topMessage = null;
        }
      }
    }, 3000);
  }

  /**
   * A progress popup whose spinner is then switched off, leaving only the text. It returns null
   * whenever popupProgress does.
   */
  public static ProgressDialog2 popupTip(Activity activity, final String text,
                                         boolean isHidenByKeyBack, boolean isCanceledOnTouchOutside) {
    final ProgressDialog2 dialog = popupProgress(activity, text, isHidenByKeyBack, isCanceledOnTouchOutside, null);
    // Null means the activity was already finishing and no dialog was built.
    if (dialog == null) {
      return null;
    }
    AsyncRunner.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The cast relies on the dialog's view being the ProgressTipView that popupProgress passed
        // to setView.
        ProgressTipView tipView = (ProgressTipView) dialog.getView();
        tipView.setShowProgressBar(false);
      }
    });
    return dialog;
  }

  /**
   * Same as the listener overload with a null listener.
   */
  public static ProgressDialog2 popupProgress(Activity activity, String msg, boolean isHidenByKeyBack,
      boolean isCanceledOnTouchOutside) {
    return popupProgress(activity, msg, isHidenByKeyBack, isCanceledOnTouchOutside, null);
  }

  /**
   * Keeps the background and centers the popup.
   */
  public static ProgressDialog2 popupProgress(Activity activity, String msg,
      boolean isHidenByKeyBack, boolean isHidenBySpace, DialogHideListener listener) {
    return popupProgress(activity, msg, false, Gravity.CENTER, isHidenByKeyBack,
        isHidenBySpace, listener);
  }

  /**
   * Resource-id form of the overload above.
   */
  public static ProgressDialog2 popupProgress(Activity activity, int msgId,
      boolean isHidenByKeyBack, boolean isHidenBySpace, DialogHideListener listener) {
    return popupProgress(activity, appContext.getString(msgId), false, Gravity.CENTER,
        isHidenByKeyBack, isHidenBySpace, listener);
  }

  /**
   * 带取消的对话框
   */
  public static ProgressDialog2 popupProgress(Activity activity, final String text,
      final boolean isHidenBackground, int gravity, boolean isHidenBykeyback, boolean isHidenBySpace,
      DialogHideListener listener) {
    // No dialog is built for an activity that is finishing, and callers get null, so every caller
    // must handle a null result.
    if (activity.isFinishing()) {
      return null;
    }
    // The view is created on the calling thread; setting its text and hiding its background are
    // passed to AsyncRunner.runOnUiThread.
    final ProgressTipView tipView = new ProgressTipView(activity);

    AsyncRunner.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        tipView.setText(text);
        if (isHidenBackground) {
          tipView.hideBackround();
        }
      }

    });

    // Built with the caller's gravity, dismissal flags and hide listener. Showing is a separate
    // runOnUiThread call, and the dialog is returned so the caller can hide it later.
    final ProgressDialog2 dialog = new ProgressDialog2.Builder()
        .setView(tipView)
        .setGravity(gravity)
        .setHidenByKeyBack(isHidenBykeyback)
        .setHidenBySpace(isHidenBySpace)
        .setOnHidenListener(listener)
        .build(activity);

    AsyncRunner.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        dialog.show();
      }
    });
    return dialog;
  }

  /**
   * Core checkbox confirm. Both buttons pass the checkbox state to the callback, and the return
   * value decides closing: false hides the dialog, true keeps it open. Example: onConfirm(true)
   * returning false hides it; returning true leaves it up. A null btns keeps the layout's labels,
   * checked sets the initial box state, and onDismiss runs from the hide listener.
   */
  public static ProgressDialog2 popupConfirmWithCheck(Activity activity,
                                               String text, String[] btns, final String check
            , final boolean checked
            , int gravity, boolean isHidenBykeyback, boolean isHidenBySpace, final ConfirmCallback callback) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.confirm_dialog_with_checkbox, null);
        final TextView messageLabel = (TextView) v.findViewById(R.id.messageLabel);
        final Button btnYes = (Button) v.findViewById(R.id.btnYes);
        final Button btnNo = (Button) v.findViewById(R.id.btnNo);
        final CheckBox checkbox = (CheckBox) v.findViewById(R.id.checkbox);
        // Final locals give the UI-thread runnable fixed values to read.
        final String message = text;
        final String[] buttonTexts = btns;
        final String checkText = check;
        final boolean isChecked = checked;
        AsyncRunner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageLabel.setText(message);
                // A non-null array must hold at least two labels: slot 0 for yes and slot 1 for
                // no.
                if (buttonTexts != null) {
                    btnYes.setText(buttonTexts[0]);
                    btnNo.setText(buttonTexts[1]);
                }
                checkbox.setText(checkText);
                checkbox.setChecked(isChecked);
            }
        });

        final ProgressDialog2 dialog = new ProgressDialog2.Builder()
                .setView(v)
                .setGravity(gravity)
                .setWidth(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT)
                .setHidenByKeyBack(isHidenBykeyback) //可返回键关闭
                .setHidenBySpace(isHidenBySpace) //点击区域外可关闭
                .setOnHidenListener(new DialogHideListener() {
                    @Override
                    public void onHiden() {
                        // callback is used without a null check here and in both button handlers,
                        // so it must be non-null.
                        callback.onDismiss();
                    }
                })
                .build(activity);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!callback.onConfirm(checkbox.isChecked())) {
                    dialog.hide();
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!callback.onCancel(checkbox.isChecked())) {
                    dialog.hide();
                }
            }
        });

        // Both click listeners are attached before the show call is handed to AsyncRunner.
        AsyncRunner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });

        return dialog;
    }

  /**
   * Joins the hint, fixed text, the level name in red, and a fixed suffix. Example: level 12 puts
   * "白银VIP" between the fixed parts, and the red span covers exactly its five characters.
   */
  @NonNull
  private static SpannableStringBuilder buildVipHint(String hint, String message) {
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
      spannableStringBuilder.append("需要开通移动拍大师 ");
      SpannableString spannableString = new SpannableString(message);
      // The span is set on a separate SpannableString before appending, so only the name turns
      // red; an empty name gives a zero-length span.
      spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableStringBuilder.append(spannableString);
      spannableStringBuilder.append(" 哦!");
      spannableStringBuilder.append("（限时赠送电脑端VIP）");
      return spannableStringBuilder;
  }

  /**
   * Shows the options sheet at once, full width, closable by back key or outside tap. Each option
   * handler forwards to the optional callback and then hides the sheet.
   */
  private static void showOptionsPopup(final Activity activity, CharSequence[] options, final int vipLevel, final OptionsView.OptionsCallback callback) {
        final OptionsView optionsView = new OptionsView(activity, options);
        final ProgressDialog2 dialog = new ProgressDialog2.Builder()
                .setView(optionsView)
                .setWidth(-1)
                .setHidenByKeyBack(true) //可返回键关闭
                .setHidenBySpace(true) //点击区域外可关闭
                .setOnHidenListener(new DialogHideListener() {
                    @Override
                    public void onHiden() {
                    }
                })
                .build(activity).show();
        optionsView.setOptionsCallBack(new OptionsView.OptionsCallback() {
            // Before forwarding, this handler always posts a VipEvent chosen by level: 11 posts
            // "4", 12 posts "5", 13 posts "6", and any other level, including 0 and 10, posts "1".
            @Override
            public void firstOption() {
                //通知开通vip
              if (vipLevel == 11) {
                EventBus2.post(new VipEvent("4"));
              } else if (vipLevel == 12) {
                EventBus2.post(new VipEvent("5"));
              } else if (vipLevel == 13) {
                EventBus2.post(new VipEvent("6"));
              } else {
                EventBus2.post(new VipEvent("1"));
              }
                if (callback != null) {
                    callback.firstOption();
                }
                dialog.hide();
            }

            @Override
            public void secondOption() {
                if (callback != null) {
                    callback.secondOption();
                }
                dialog.hide();
            }

            @Override
            public void thirdOption() {
                if (callback != null) {
                    callback.thirdOption();
                }
                dialog.hide();
            }
        });
    }

    /**
     * Levels 10 to 13 have names; any other level gives an empty string, which the callers then
     * join into labels unchanged.
     */
    private static String getVipLevelName(int vipLevel) {
        switch (vipLevel) {
            case 11:
                return "青铜VIP";
            case 13:
                return "黄金VIP";
            case 10:
                return "玄铁VIP";
            case 12:
                return "白银VIP";
            default:
                return "";
        }
    }
}
