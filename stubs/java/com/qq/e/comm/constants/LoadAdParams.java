// Stand-in for Tencent GDT (com.qq.e): LoadAdParams, extra values sent with an ad request.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
