package com.amap.api.services.poisearch;

public class PoiSearch {
}
