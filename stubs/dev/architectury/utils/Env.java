// Stand-in for Architectury API.
package dev.architectury.utils;

public enum Env { CLIENT, SERVER }
