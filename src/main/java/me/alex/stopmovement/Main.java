/*
 * Bootstraps the plugin: on enable it stores itself in a static field, hooks up four command
 * executors and two listeners, makes sure a config file exists, and starts an update check whose
 * callback records any newer version. The static frozen-player list is the state that the freeze,
 * freeze-all and unlock commands share. They read and change it directly. The version accessors
 * expose whatever the update callback found.
 */
package me.alex.stopmovement;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import me.alex.stopmovement.commands.Freeze;
import me.alex.stopmovement.commands.FreezeAll;
import me.alex.stopmovement.commands.StopMovement;
import me.alex.stopmovement.commands.UnlockFreeze;
import me.alex.stopmovement.listeners.FreezeListener;
import me.alex.stopmovement.listeners.JoinUpdate;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Membership means the player is frozen. The commands toggle it with contains, add and remove,
     * and the shown code adds a UUID only after checking that it is absent, so each player appears
     * at most once.
     */
    public static ArrayList<UUID> freeze = new ArrayList<UUID>(); //(freezed-players)

    private static Main instance;
    private static String newVersion;

    public void onEnable() {
        System.out.println("StopMovement -> Enabling plugin...");
        // Must be set before registerCommands, because Freeze and FreezeAll read getInstance() in
        // their field initialisers. If it were set later, their plugin field would be null and
        // every command would throw.
        instance = this;
        System.out.println("StopMovement -> Registering commands...");
        registerCommands();      //register commands
        System.out.println("StopMovement -> Registering listeners...");
        registerEvents();        //register listeners
        System.out.println("StopMovement -> Creating config files...");
        createFiles();
        // The callback only stores the version and logs it to the console; until it runs,
        // hasNewUpdates stays false.
        new Updater(this, 53978).checkForUpdates(new Updater.ResponseHandler(){
            public void onUpdateFound(String version) {
                newVersion = version;
                Bukkit.getConsoleSender().sendMessage("§6Found a new version of StopMovement:§7 " + version);
                Bukkit.getConsoleSender().sendMessage("§7https://www.spigotmc.org/resources/stopmovement-the-most-efficient-freeze-plugin.53978/updates");
            }
        });
        System.out.println("StopMovement -> Enabled!");
    }

    public void onDisable() {
        System.out.println("StopMovement -> Disabling plugin...");
        System.out.println("StopMovement -> Disabled!");
    }

    /**
     * Create all the necessary files for the plugin.
     */

    private void createFiles() {
        try {
            
            // An existing folder or config.yml is left alone, so changes made to the config
            // survive restarts. Any failure is printed rather than stopping the enable.
            if (!getDataFolder().exists()) {
                getDataFolder().mkdirs();
                
            }

            File file = new File(getDataFolder(), "config.yml");

            if (!file.exists()) {
                saveDefaultConfig();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    
    /**
     * Registers all the listeners for the plugins.
     */
    
    private void registerEvents() {
    	
        PluginManager pm = Bukkit.getPluginManager();

        // listeners
        pm.registerEvents(new FreezeListener(), this);
        pm.registerEvents(new JoinUpdate(), this);
    }

    /**
     * Registers all the commands for the plugins.
     */
    
    private void registerCommands() {

        // commands
        this.getCommand("freeze").setExecutor(new Freeze());
        this.getCommand("freezeall").setExecutor(new FreezeAll());
        this.getCommand("stopmovement").setExecutor(new StopMovement(this));
        this.getCommand("unlock").setExecutor(new UnlockFreeze(this));
    }

    public static Main getInstance(){
        return instance;
    }

    public static boolean hasNewUpdates() {
        return newVersion != null;
    }

    public static String getNewVersion() {
        return newVersion;
    }
}
