package com.ralverel.simple.activity;

/** 表情包搜索: the sticker search of 表情包大全, under the name the tools' dispatcher opens. */
public class StickerSearchActivity extends AvatarOneV2Activity {
}
