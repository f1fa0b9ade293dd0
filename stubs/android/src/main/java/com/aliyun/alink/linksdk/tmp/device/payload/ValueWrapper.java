// Stand-in for the Aliyun LinkKit SDK (com.aliyun.alink.linksdk.tmp.device.payload): a property
// value; the app only names the type.
package com.aliyun.alink.linksdk.tmp.device.payload;

public class ValueWrapper {
}
