package com.zaldara.TrainManageApplication.utils;

// Placeholder type: SystemSettingActivity declares a field of it but never uses it.
public class Permission {
}
