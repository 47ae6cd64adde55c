// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor (only its type is used).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
