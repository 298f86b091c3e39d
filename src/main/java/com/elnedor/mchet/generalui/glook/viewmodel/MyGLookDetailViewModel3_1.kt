package com.elnedor.mchet.generalui.glook.viewmodel

import com.google.gson.reflect.TypeToken

import com.elnedor.mchet.data.entry.glook.DownloadGLookAddSuccessEntry

//添加下载成功返回数据的类型
class MyGLookDetailViewModel3_1 : TypeToken<DownloadGLookAddSuccessEntry>()
