package com.amap.api.services.core;

public class LatLonPoint {
}
