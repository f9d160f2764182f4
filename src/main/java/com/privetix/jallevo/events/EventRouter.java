/*
 * Receives typed events through the overloaded onEvent methods and passes each one on to a
 * matching static listener or callback map held by JallevoSdk. The only state this router keeps is
 * the apiReady flag, which a ResponseReadyStateEvent of type "api_request" sets to true;
 * JallevoSdk reads it through isApiReady. Settings responses are matched by token against
 * JallevoSdk's pending callback maps, and each entry is removed before its listener runs. Several
 * handlers look at the event type string to pick a listener method or to ignore the event.
 */
package com.privetix.jallevo.events;

import android.os.Bundle;
import android.util.Log;

import com.privetix.protocol.jallevo.data.LoginData;
import com.privetix.protocol.jallevo.event.AdEvent;
import com.privetix.protocol.jallevo.event.PrivetixVideoIdEvent;
import com.privetix.protocol.jallevo.event.BingoEvent;
import com.privetix.protocol.jallevo.event.DataStatisticsEvent;
import com.privetix.protocol.jallevo.event.Exit2HostEvent;
import com.privetix.protocol.jallevo.event.FragmentLifecycleCallbackEvent;
import com.privetix.protocol.jallevo.event.LBSRequestEvent;
import com.privetix.protocol.jallevo.event.LoginEvent;
import com.privetix.protocol.jallevo.event.NotificationRecorderBarEvent;
import com.privetix.protocol.jallevo.event.OpenPersonalZoneEvent;
import com.privetix.protocol.jallevo.event.OpenUrlEvent;
import com.privetix.protocol.jallevo.event.PDSReadyEvent;
import com.privetix.protocol.jallevo.event.PublishRequirementEvent;
import com.privetix.protocol.jallevo.event.RequestHWLoginEvent;
import com.privetix.protocol.jallevo.event.RequestLoginEvent;
import com.privetix.protocol.jallevo.event.RequestQQLoginEvent;
import com.privetix.protocol.jallevo.event.RequestShareEvent;
import com.privetix.protocol.jallevo.event.RequestWxLoginEvent;
import com.privetix.protocol.jallevo.event.ResponseGetSettings;
import com.privetix.protocol.jallevo.event.ResponseReadyStateEvent;
import com.privetix.protocol.jallevo.event.ResponseSetSettings;
import com.privetix.protocol.jallevo.event.ReturnPublishNumberEvent;
import com.privetix.protocol.jallevo.event.ScreenRecorderEvent;
import com.privetix.protocol.jallevo.event.SyncAccount2HostEvent;
import com.privetix.protocol.jallevo.event.UmengFeedbackEvent;
import com.privetix.protocol.jallevo.event.UmengUpdateEvent;
import com.privetix.protocol.jallevo.event.VideoSaveStatusEvent;
import com.privetix.protocol.jallevo.event.VipEvent;

import java.util.Map;

/**
 * 接管外部事件，并转发事件
 * 
 * */
public class EventRouter {

  /**
   * Type string that marks the ready-state event belonging to the api gate; events with any other
   * type leave apiReady untouched.
   */
  static final String API_REQUEST_TYPE = "api_request";

  /**
   * Volatile, so a value written while an event is handled is seen by a thread that later calls
   * isApiReady. The code here only ever sets it to true.
   */
  private volatile boolean apiReady;

  private void setApiReady(boolean apiReady) {
    this.apiReady = apiReady;
  }

  /**
   * Whether the addon has said that its api takes requests; JallevoSdk's gate reads it.
   */
  boolean isApiReady() {
    return apiReady;
  }

  /**
   * Only an "api_request" event that reports ready changes the flag. A not-ready event does not
   * clear it, so once true it stays true for this router.
   */
  public void onEvent(ResponseReadyStateEvent event) {
    if (event.getType().equals(API_REQUEST_TYPE)) {
      if (event.isReady()) {
        setApiReady(true);
      }
    }
  }

  public void onEvent(PDSReadyEvent event) {
  }

  /**
   * Each handler below forwards to a static listener on JallevoSdk only when one is set; with no
   * listener registered, the event is dropped silently.
   */
  public void onEvent(RequestLoginEvent event) {
    if (JallevoSdk.requestLoginListener != null) {
      JallevoSdk.requestLoginListener.onRequestLogin(event.getType(), event.getToken());
    }
  }

  public void onEvent(RequestShareEvent event) {
    if (JallevoSdk.shareRequestListener != null) {
      JallevoSdk.shareRequestListener.onRequestShare(event.getType(), event.getToken(), event.getShareData());
    }
  }

  public void onEvent(ResponseGetSettings event) {
    // The token ties this response to the get request that registered a callback under the same
    // token.
    String token = event.getToken();

    if (token == null) {
      return;
    }

    // The entry is removed before the listener is called, so each callback runs at most once. A
    // second response with the same token, or one with no registered callback, is dropped.
    JallevoSdk.SettingGetListener listener = JallevoSdk.getSettingCallbacks.get(token);
    if (listener != null) {
      JallevoSdk.getSettingCallbacks.remove(token);
      // The payload of a get response is cast to Bundle.
      listener.onGot(event.getType(), (Bundle) event.getData());
    }
  }

  public void onEvent(ResponseSetSettings event) {
    String token = event.getToken();
    if (token == null) {
      return;
    }

    // Works like the get case: a one-shot lookup by token, with the entry removed before the call.
    JallevoSdk.SettingSetListener listener = JallevoSdk.setSettingCallbacks.get(token);
    if (listener != null) {
      JallevoSdk.setSettingCallbacks.remove(token);
      // The payload of a set response is cast to Boolean and handed over as the success value.
      listener.onSet(event.getType(), (Boolean) event.getData());
    }
  }

  public void onEvent(UmengUpdateEvent event) {
    if (JallevoSdk.updateListener != null) {
      JallevoSdk.updateListener.onUpdate();
    }
  }

  public void onEvent(OpenPersonalZoneEvent event) {
    if (JallevoSdk.personalZoneListener != null) {
      JallevoSdk.personalZoneListener.onOpenPersonalZone();
    }
  }

  public void onEvent(UmengFeedbackEvent event) {
    if (JallevoSdk.feedbackListener != null) {
      JallevoSdk.feedbackListener.onFeedback();
    }
  }

  public void onEvent(DataStatisticsEvent event) {
    if (JallevoSdk.dataStatisticsListener != null) {
      JallevoSdk.dataStatisticsListener.onRequestData(event.getType(), event.getToken(), event.getData());
    }
  }

  public void onEvent(VideoSaveStatusEvent event) {
    if (JallevoSdk.videoSaveStatusListener != null) {
      JallevoSdk.videoSaveStatusListener.onVideoSaveStatus(event.getType());
    }
  }

  public void onEvent(ScreenRecorderEvent event) {
    // Only the MOVE_HOME type reaches moveHome; every other recorder event type is ignored here.
    if (JallevoSdk.moveHomeListener != null && event.getType().equals(ScreenRecorderEvent.MOVE_HOME)) {
      JallevoSdk.moveHomeListener.moveHome();
    }
  }
  
  public void onEvent(RequestQQLoginEvent event){
	if(JallevoSdk.mHostQQLoginListener != null){
		JallevoSdk.mHostQQLoginListener.onHostLoginQQ(event.getType(), event.getToken());
	}
  }
  
  
  public void onEvent(RequestWxLoginEvent event){
	if(JallevoSdk.mHostWxLoginListener != null){
		JallevoSdk.mHostWxLoginListener.onHostLoginWx(event.getType(), event.getToken());
	}
  }
  
  public void onEvent(RequestHWLoginEvent event){
	if(JallevoSdk.mHostHWLoginListener != null){
		JallevoSdk.mHostHWLoginListener.onHostLoginHW(event.getType(), event.getToken());
	}
  }
  
  public void onEvent(OpenUrlEvent event){
	if(JallevoSdk.mHostWebViewListener != null){
		JallevoSdk.mHostWebViewListener.onHostWebView(event.getType(), event.getData());
	}
  }
  
  
 
  public void onEvent(PrivetixVideoIdEvent event) {
  	if (JallevoSdk.mPrivetixVideoListener != null) {
		Log.e("publishActivity", "JallevoEvent--->onPrivetixVideoPlay");
  		JallevoSdk.mPrivetixVideoListener.onPrivetixVideoPlay((String) event.getData());
  	}
  }
  
  
  /**
   * The type string picks the callback: "fragment_onresume" calls onResume, "fragment_onpause"
   * calls onPause, and any other type is ignored. In both cases the data is cast to String.
   */
  public void onEvent(FragmentLifecycleCallbackEvent event) {
  	if (JallevoSdk.mFragmentLifecycleCallbackListener != null) {
  		if (event.getType().equals("fragment_onresume")) {
  			JallevoSdk.mFragmentLifecycleCallbackListener.onResume((String) event.getData());
  		} else if (event.getType().equals("fragment_onpause")) {
  			JallevoSdk.mFragmentLifecycleCallbackListener.onPause((String) event.getData());
  		}
  	}
  }

	public void onEvent(ReturnPublishNumberEvent event) {
		// The constant is on the left, so a null type fails the check instead of throwing. For
		// example, type "return_publish_number" with data 3 calls onReturnPublishNumber(3).
		if (JallevoSdk.mGetPublishNumber != null && "return_publish_number".equals(event.getType())) {
			int taskNum = (Integer) event.getData();
			Log.e("taskNum", "taskNum **** "+taskNum);

			JallevoSdk.mGetPublishNumber.onReturnPublishNumber(taskNum);
		}
	}

	public void onEvent(VipEvent event) {
		if(JallevoSdk.mVipCallbackListener != null){
			Log.e("@@@@","的确是执行了启动Vip活动");
			JallevoSdk.mVipCallbackListener.startVipActivity(event.getType(), (String) event.getData());
		}
	}
	
	public void onEvent(SyncAccount2HostEvent event) {
		if (JallevoSdk.mSyncAccount2HostListener != null) {

			// "syncEvent" and "syncLevel" both pass the event's LoginData. "syncLoginoutEvent"
			// passes null in its place, so the listener must accept null. Any other type is
			// ignored.
			if (event.getType().equals("syncEvent")) {
				JallevoSdk.mSyncAccount2HostListener.onSyncAccount2Host((LoginData)event.getData());
			} else if (event.getType().equals("syncLoginoutEvent")) {
				JallevoSdk.mSyncAccount2HostListener.onSyncAccount2Host(null);
			}else if (event.getType().equals("syncLevel")) {
				JallevoSdk.mSyncAccount2HostListener.onSyncAccount2Host((LoginData)event.getData());
			}
			
		}
	}
	
	
	
	public void onEvent(LoginEvent event) {
		if (JallevoSdk.mHostLoginListener != null) {
				JallevoSdk.mHostLoginListener.onLoginResult(event.getType());
		}
	}
	
	public void onEvent(NotificationRecorderBarEvent event){
		if(JallevoSdk.mNotificationHandler != null){
			// The whole event object is handed on rather than selected fields.
			JallevoSdk.mNotificationHandler.toNotify(event);
		}
	}
	
	
	public void onEvent(AdEvent event){
		if(JallevoSdk.mAdListener != null){
			JallevoSdk.mAdListener.onStartAd(event.getType());
		}
	}
	
	public void onEvent(Exit2HostEvent event){
		if(JallevoSdk.mHostExitListener != null){
			JallevoSdk.mHostExitListener.exit();
		}
	}
	
	public void onEvent(LBSRequestEvent event){
		// The static field is read once into a local, so the null check and the call use the same
		// reference even if the field is reassigned in between.
		JallevoSdk.LbsRequestListener listener = JallevoSdk.amapLBSListener;
		if(listener != null){
			listener.onRequestEvent(event);
		}
	}
	
	public void onEvent(PublishRequirementEvent event){
		Log.e("publishRequirement","收到了event");
		if(JallevoSdk.mPublishRequirementListener != null){
			Log.e("publishRequirement","执行了event");
			JallevoSdk.mPublishRequirementListener.requirement(event);
		}
	}
	
	
	public void onEvent(BingoEvent event){
		JallevoSdk.TrackListener listener = JallevoSdk.mBingoListener;
		if(listener != null){
			// The data is cast to a raw Map and passed with the type as the tracking payload.
			listener.onTrack(event.getType(), (Map) event.getData());
		}
	}
	
	
	
	
}
