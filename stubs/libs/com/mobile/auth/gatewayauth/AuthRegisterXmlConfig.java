// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): custom auth page layout (only passed through).
package com.mobile.auth.gatewayauth;

public class AuthRegisterXmlConfig {
}
