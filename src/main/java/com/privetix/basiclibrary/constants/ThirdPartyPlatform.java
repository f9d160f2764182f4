/*
 * Three constants whose ordinals follow declaration order: WeChat 0, QQ 1, Sina 2.
 */
package com.privetix.basiclibrary.constants;

public enum ThirdPartyPlatform {
	WeChat,QQ,Sina;
}
