/*
 * Keeps typed references to the views of the activity_gameid_selector layout, whose root is a
 * RelativeLayout. There are twenty-six buttons, one for each letter A to Z, plus a search
 * ImageButton, an EditText, a SegmentTabLayout, a ViewPager with an ImageView beside it, a
 * LinearLayout and a TitleBar. Both inflate methods create the tree and pass it to bind, which
 * looks up each view by id in the alphabetical order of the field names. The binding is built only
 * when every one of those lookups succeeds. Callers then reach each view through its final public
 * field.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.framework.ui.viewpager.ViewPager;
import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.flyco.tablayout.SegmentTabLayout;

public final class ActivityGameidSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnA through btnZ are one Button field per letter. Each maps to an id formed from btn_ and the
   * lower-case letter, for example btnQ to btn_q.
   */
  @NonNull
  public final Button btnA;

  @NonNull
  public final Button btnB;

  @NonNull
  public final Button btnC;

  @NonNull
  public final Button btnD;

  @NonNull
  public final Button btnE;

  @NonNull
  public final Button btnF;

  @NonNull
  public final Button btnG;

  @NonNull
  public final Button btnH;

  @NonNull
  public final Button btnI;

  @NonNull
  public final Button btnJ;

  @NonNull
  public final Button btnK;

  @NonNull
  public final Button btnL;

  @NonNull
  public final Button btnM;

  @NonNull
  public final Button btnN;

  @NonNull
  public final Button btnO;

  @NonNull
  public final Button btnP;

  @NonNull
  public final Button btnQ;

  @NonNull
  public final Button btnR;

  @NonNull
  public final Button btnS;

  /**
   * This field sits between btnS and btnT in declaration, constructor and lookup order, because
   * the order is alphabetical by field name and not by letter groups.
   */
  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final Button btnT;

  @NonNull
  public final Button btnU;

  @NonNull
  public final Button btnV;

  @NonNull
  public final Button btnW;

  @NonNull
  public final Button btnX;

  @NonNull
  public final Button btnY;

  @NonNull
  public final Button btnZ;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final LinearLayout linear;

  /**
   * This is the SegmentTabLayout class from the com.flyco.tablayout library, so the view in the
   * layout must be that class or a subclass of it.
   */
  @NonNull
  public final SegmentTabLayout slGame;

  @NonNull
  public final ImageView tabImg;

  /**
   * This is the ViewPager from com.privetix.framework.ui.viewpager, not the platform or AndroidX
   * pager.
   */
  @NonNull
  public final ViewPager tabPager;

  @NonNull
  public final TitleBar titleBar;

  /**
   * This constructor takes thirty-four positional parameters, and twenty-six of them are Buttons.
   * The call in bind must pass them in exactly this order, because a swapped pair of letters would
   * compile and bind the wrong buttons silently.
   */
  private ActivityGameidSelectorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnA,
      @NonNull Button btnB, @NonNull Button btnC, @NonNull Button btnD, @NonNull Button btnE,
      @NonNull Button btnF, @NonNull Button btnG, @NonNull Button btnH, @NonNull Button btnI,
      @NonNull Button btnJ, @NonNull Button btnK, @NonNull Button btnL, @NonNull Button btnM,
      @NonNull Button btnN, @NonNull Button btnO, @NonNull Button btnP, @NonNull Button btnQ,
      @NonNull Button btnR, @NonNull Button btnS, @NonNull ImageButton btnSearch,
      @NonNull Button btnT, @NonNull Button btnU, @NonNull Button btnV, @NonNull Button btnW,
      @NonNull Button btnX, @NonNull Button btnY, @NonNull Button btnZ, @NonNull EditText edittext,
      @NonNull LinearLayout linear, @NonNull SegmentTabLayout slGame, @NonNull ImageView tabImg,
      @NonNull ViewPager tabPager, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnD = btnD;
    this.btnE = btnE;
    this.btnF = btnF;
    this.btnG = btnG;
    this.btnH = btnH;
    this.btnI = btnI;
    this.btnJ = btnJ;
    this.btnK = btnK;
    this.btnL = btnL;
    this.btnM = btnM;
    this.btnN = btnN;
    this.btnO = btnO;
    this.btnP = btnP;
    this.btnQ = btnQ;
    this.btnR = btnR;
    this.btnS = btnS;
    this.btnSearch = btnSearch;
    this.btnT = btnT;
    this.btnU = btnU;
    this.btnV = btnV;
    this.btnW = btnW;
    this.btnX = btnX;
    this.btnY = btnY;
    this.btnZ = btnZ;
    this.edittext = edittext;
    this.linear = linear;
    this.slGame = slGame;
    this.tabImg = tabImg;
    this.tabPager = tabPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameidSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root RelativeLayout is returned unattached, and its layout_ attributes
    // have nothing to resolve against yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameidSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the new RelativeLayout root instead of the
    // parent. Attaching is then done only through addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gameid_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameidSelectorBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    String missingName;
    missingId: {
      missingName = "btnA";
      // Each lookup returns the first view with the id found in rootView or beneath it. Its result
      // is cast to the local variable's type, so a view of the wrong class fails with
      // ClassCastException rather than the missing-view error.
      Button btnA = rootView.findViewById(R.id.btn_a);
      if (btnA == null) {
        break missingId;
      }

      missingName = "btnB";
      Button btnB = rootView.findViewById(R.id.btn_b);
      if (btnB == null) {
        break missingId;
      }

      missingName = "btnC";
      Button btnC = rootView.findViewById(R.id.btn_c);
      if (btnC == null) {
        break missingId;
      }

      missingName = "btnD";
      Button btnD = rootView.findViewById(R.id.btn_d);
      if (btnD == null) {
        break missingId;
      }

      missingName = "btnE";
      Button btnE = rootView.findViewById(R.id.btn_e);
      if (btnE == null) {
        break missingId;
      }

      missingName = "btnF";
      Button btnF = rootView.findViewById(R.id.btn_f);
      if (btnF == null) {
        break missingId;
      }

      missingName = "btnG";
      Button btnG = rootView.findViewById(R.id.btn_g);
      if (btnG == null) {
        break missingId;
      }

      missingName = "btnH";
      Button btnH = rootView.findViewById(R.id.btn_h);
      if (btnH == null) {
        break missingId;
      }

      missingName = "btnI";
      Button btnI = rootView.findViewById(R.id.btn_i);
      if (btnI == null) {
        break missingId;
      }

      missingName = "btnJ";
      Button btnJ = rootView.findViewById(R.id.btn_j);
      if (btnJ == null) {
        break missingId;
      }

      missingName = "btnK";
      Button btnK = rootView.findViewById(R.id.btn_k);
      if (btnK == null) {
        break missingId;
      }

      missingName = "btnL";
      Button btnL = rootView.findViewById(R.id.btn_l);
      if (btnL == null) {
        break missingId;
      }

      missingName = "btnM";
      Button btnM = rootView.findViewById(R.id.btn_m);
      if (btnM == null) {
        break missingId;
      }

      missingName = "btnN";
      Button btnN = rootView.findViewById(R.id.btn_n);
      if (btnN == null) {
        break missingId;
      }

      missingName = "btnO";
      Button btnO = rootView.findViewById(R.id.btn_o);
      if (btnO == null) {
        break missingId;
      }

      missingName = "btnP";
      Button btnP = rootView.findViewById(R.id.btn_p);
      if (btnP == null) {
        break missingId;
      }

      missingName = "btnQ";
      Button btnQ = rootView.findViewById(R.id.btn_q);
      if (btnQ == null) {
        break missingId;
      }

      missingName = "btnR";
      Button btnR = rootView.findViewById(R.id.btn_r);
      if (btnR == null) {
        break missingId;
      }

      missingName = "btnS";
      Button btnS = rootView.findViewById(R.id.btn_s);
      if (btnS == null) {
        break missingId;
      }

      // Because btnSearch is checked here, a layout that lacks both btn_search and btn_t reports
      // btnSearch. A layout lacking btn_t and btn_a reports btnA, the earlier of the two.
      missingName = "btnSearch";
      ImageButton btnSearch = rootView.findViewById(R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      missingName = "btnT";
      Button btnT = rootView.findViewById(R.id.btn_t);
      if (btnT == null) {
        break missingId;
      }

      missingName = "btnU";
      Button btnU = rootView.findViewById(R.id.btn_u);
      if (btnU == null) {
        break missingId;
      }

      missingName = "btnV";
      Button btnV = rootView.findViewById(R.id.btn_v);
      if (btnV == null) {
        break missingId;
      }

      missingName = "btnW";
      Button btnW = rootView.findViewById(R.id.btn_w);
      if (btnW == null) {
        break missingId;
      }

      missingName = "btnX";
      Button btnX = rootView.findViewById(R.id.btn_x);
      if (btnX == null) {
        break missingId;
      }

      missingName = "btnY";
      Button btnY = rootView.findViewById(R.id.btn_y);
      if (btnY == null) {
        break missingId;
      }

      missingName = "btnZ";
      Button btnZ = rootView.findViewById(R.id.btn_z);
      if (btnZ == null) {
        break missingId;
      }

      missingName = "edittext";
      EditText edittext = rootView.findViewById(R.id.edittext);
      if (edittext == null) {
        break missingId;
      }

      missingName = "linear";
      LinearLayout linear = rootView.findViewById(R.id.linear);
      if (linear == null) {
        break missingId;
      }

      missingName = "slGame";
      // A view with this id that is not a SegmentTabLayout fails the cast on this line, before the
      // null check runs.
      SegmentTabLayout slGame = rootView.findViewById(R.id.sl_game);
      if (slGame == null) {
        break missingId;
      }

      missingName = "tabImg";
      ImageView tabImg = rootView.findViewById(R.id.tab_img);
      if (tabImg == null) {
        break missingId;
      }

      missingName = "tabPager";
      // The layout element must be com.privetix.framework.ui.viewpager.ViewPager or a subclass of it;
      // a platform or AndroidX pager with this id fails the cast.
      ViewPager tabPager = rootView.findViewById(R.id.tab_pager);
      if (tabPager == null) {
        break missingId;
      }

      missingName = "titleBar";
      // titleBar is looked up last, so it is reported only when all thirty-three earlier views are
      // present.
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. If the layout root were
      // changed to another ViewGroup, this line would throw ClassCastException after every lookup
      // had succeeded.
      return new ActivityGameidSelectorBinding((RelativeLayout) rootView, btnA, btnB, btnC, btnD,
          btnE, btnF, btnG, btnH, btnI, btnJ, btnK, btnL, btnM, btnN, btnO, btnP, btnQ, btnR, btnS,
          btnSearch, btnT, btnU, btnV, btnW, btnX, btnY, btnZ, edittext, linear, slGame, tabImg,
          tabPager, titleBar);
    }
    // missingName holds the field name of the lookup that broke out, for example btnK when btn_k
    // is absent and btn_a to btn_j were all found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
