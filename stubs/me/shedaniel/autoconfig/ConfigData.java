// Stand-in for AutoConfig's config marker.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
