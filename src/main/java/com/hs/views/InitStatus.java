package com.hs.views;

enum InitStatus {
    No, // 未初始化
    Initing, // 正在初始化
    Inited, // 已初始化
}
