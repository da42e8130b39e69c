// Stand-in for the share SDK's callback type (an outside SDK, not here); the game hands one in.
package com.bridge.share.interf;

public interface IShareCallback {
}
